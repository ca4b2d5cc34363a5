/*
 * Defers a call that pairs a target with a config object. It calls S0.c for kind 0 and S0.b for
 * any other kind, passing target first and config second.
 */
package app.dispatch2;

import com.inmobi.media.S0;
import com.inmobi.media.ec;

public final class S0Task implements Runnable {
    public final int kind;
    public final S0 target;
    public final ec config;

    public S0Task(S0 target, ec config, int kind) {
        this.kind = kind;
        this.target = target;
        this.config = config;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                S0.c(this.target, this.config);
                return;

            default:
                S0.b(this.target, this.config);
                return;
        }
    }
}
