/*
 * Runs one of three one-argument calls with a stored target: kind 0 calls v6.a, kind 1 calls v6.b,
 * and every other kind calls v6.c.
 */
package app.dispatch2;

import com.inmobi.media.v6;

public final class MediaTask implements Runnable {
    public final int kind;
    public final v6 target;

    public MediaTask(v6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v6.a(this.target);
                return;
            case 1:
                v6.b(this.target);
                return;
            default:
                v6.c(this.target);
                return;
        }
    }
}
