/*
 * Holds an S0 instance and, when run, passes it to one of three static calls chosen by kind.
 */
package app.dispatch2;

import com.inmobi.media.K0;
import com.inmobi.media.S0;

/** Runs the {@code S0} task selected by {@code kind}. */
public final class StreamCloseTask implements Runnable {
    public final S0 target;
    public final int kind;

    public StreamCloseTask(S0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 use static methods on K0 rather than S0; only the default branch calls
        // S0.e.
        switch (kind) {
            case 0:
                K0.a(target);
                break;
            case 1:
                K0.b(target);
                break;
            default:
                S0.e(target);
                break;
        }
    }
}
