/*
 * Pairs a z5 with an Ib so that one of two static methods on s receives both when the task runs.
 */
package app.dispatch2;

import com.inmobi.media.Ib;
import com.inmobi.media.z5;

/** Runs the {@code s} method selected by {@code kind}. */
public final class ThreeArgTask implements Runnable {
    public final z5 target;
    public final Ib other;
    public final int kind;

    public ThreeArgTask(z5 target, Ib other, int kind) {
        this.kind = kind;
        this.target = target;
        this.other = other;
    }

    @Override
    public final void run() {
        // Kind 0 calls s.b and every other value calls s.d; both take the z5 first and the Ib
        // second.
        switch (kind) {
            case 0:
                com.inmobi.media.s.b(target, other);
                break;
            default:
                com.inmobi.media.s.d(target, other);
                break;
        }
    }
}
