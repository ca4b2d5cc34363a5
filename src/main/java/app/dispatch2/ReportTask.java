/*
 * Wraps an o6 instance so that one of three of its static methods can run later as a Runnable.
 */
package app.dispatch2;

import com.inmobi.media.o6;

/** Runs the {@code o6} method selected by {@code kind}. */
public final class ReportTask implements Runnable {
    public final o6 target;
    public final int kind;

    public ReportTask(o6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 runs o6.B, kind 1 runs o6.z, and every other value runs o6.A.
        switch (kind) {
            case 0:
                o6.B(target);
                break;
            case 1:
                o6.z(target);
                break;
            default:
                o6.A(target);
                break;
        }
    }
}
