/*
 * Defers a call that takes a config object, a boolean flag, a target and a text value, and picks
 * one of two static methods by kind. The constructor stores the four values and the selector once.
 * run() passes them in the same order to v6.b for kind 0 and to v6.a for any other kind.
 */
package app.dispatch2;

import com.inmobi.media.ec;
import com.inmobi.media.v6;

public final class ConfigFlagTask implements Runnable {
    public final int kind;
    public final ec config;
    public final boolean flag;
    public final v6 target;
    public final String text;

    public ConfigFlagTask(ec config, boolean flag, v6 target, String text, int kind) {
        this.kind = kind;
        this.config = config;
        this.flag = flag;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        // Only 0 is tested, so 1, -1 or any other value takes the default branch.
        switch (this.kind) {
            case 0: {
                v6 target = this.target;
                String text = this.text;
                v6.b(this.config, this.flag, target, text);
                return;
            }

            default: {
                v6 target = this.target;
                String text = this.text;
                v6.a(this.config, this.flag, target, text);
                return;
            }
        }
    }
}
