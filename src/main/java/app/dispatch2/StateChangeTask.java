/*
 * Wraps an M1 instance so that one of five static M1 methods can run later as a Runnable.
 */
package app.dispatch2;

import com.inmobi.media.M1;

/** Runs the {@code M1} method selected by {@code kind}. */
public final class StateChangeTask implements Runnable {
    public final M1 target;
    public final int kind;

    public StateChangeTask(M1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 call c, g, d and f in that order, which is not alphabetical; kind 4 and any
        // other value call e.
        switch (kind) {
            case 0:
                M1.c(target);
                break;
            case 1:
                M1.g(target);
                break;
            case 2:
                M1.d(target);
                break;
            case 3:
                M1.f(target);
                break;
            default:
                M1.e(target);
                break;
        }
    }
}
