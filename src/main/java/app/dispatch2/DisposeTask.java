/*
 * Wraps an E6 instance so that E6.b or E6.a can run later as a Runnable.
 */
package app.dispatch2;

import com.inmobi.media.E6;

/** Runs the {@code E6} method selected by {@code kind}. */
public final class DisposeTask implements Runnable {
    public final E6 target;
    public final int kind;

    public DisposeTask(E6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 calls E6.b; every other value calls E6.a.
        switch (kind) {
            case 0:
                E6.b(target);
                break;
            default:
                E6.a(target);
                break;
        }
    }
}
