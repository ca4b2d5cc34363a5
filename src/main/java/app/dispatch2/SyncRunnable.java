/*
 * Captures four arguments so a later call to kc.a or kc.b can be deferred as a Runnable; kind 0
 * selects kc.a and every other value selects kc.b.
 */
package app.dispatch2;

import com.inmobi.media.Cc;
import com.inmobi.media.ec;
import com.inmobi.media.kc;
import com.inmobi.media.lc;
import com.inmobi.media.tf;

/**
 * Runnable that passes its four arguments to {@code kc.a} or {@code kc.b},
 * depending on {@code kind}.
 */
public final class SyncRunnable implements Runnable {
    public final int kind;
    public final tf source;
    public final Cc config;
    public final lc options;
    public final ec callback;

    public SyncRunnable(tf source, Cc config, lc options, ec callback, int kind) {
        this.kind = kind; this.source = source; this.config = config;
        this.options = options; this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Both branches pass the same four values in the same order, so only the method
                // called differs.
                var o = options; var c = callback;
                kc.a(source, config, o, c); return;
            } default: {
                var o = options; var c = callback;
                kc.b(source, config, o, c);
            }
        }
    }
}
