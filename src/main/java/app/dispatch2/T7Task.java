/*
 * Runs one of three one-argument calls with a stored target: T7.b for kind 0, T7.a for kind 1 and
 * T7.d for any other value.
 */
package app.dispatch2;

import com.inmobi.media.T7;

public final class T7Task implements Runnable {
    public final int kind;
    public final T7 target;

    public T7Task(T7 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                T7.b(this.target);
                return;
            case 1:
                T7.a(this.target);
                return;
            default:
                T7.d(this.target);
                return;
        }
    }
}
