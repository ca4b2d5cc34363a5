/*
 * Runs a deferred call with a stored target, choosing we.c for kind 0, we.a for kind 1 and we.b
 * for every other kind.
 */
package app.dispatch2;

import com.inmobi.media.we;

public final class WeTask implements Runnable {
    public final int kind;
    public final we target;

    public WeTask(we target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                we.c(this.target);
                return;
            case 1:
                we.a(this.target);
                return;
            default:
                we.b(this.target);
                return;
        }
    }
}
