/*
 * Stores a target, a payload and a long, and on run() passes them to one of three static calls
 * chosen by kind. The general constructor takes the kind from the caller, while the second always
 * builds the LevelPlayAdError variant.
 */
package app.dispatch2;

import android.content.Context;

import com.applovin.impl.w4;
import com.inmobi.media.z5;
import com.ironsource.hm;
import com.unity3d.mediation.LevelPlayAdError;

/** Runs the target/payload/time task selected by {@code kind}. */
public final class TimedTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final long timeout;
    public final int kind;

    public TimedTask(Object target, Object payload, long timeout, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.timeout = timeout;
    }

    /**
     * Fixes kind 2, so run() reaches the default branch; its parameter order puts the long before
     * the error.
     */
    public TimedTask(hm target, long timeout, LevelPlayAdError payload) {
        this.kind = 2;
        this.target = target;
        this.timeout = timeout;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 passes the long third, after a Context; kind 1 passes it third, after a Thread;
        // kind 2 or any other value passes it second, before the error.
        switch (kind) {
            case 0: {
                Context context = (Context) payload;
                long delay = timeout;
                com.inmobi.media.r.a((z5) target, context, delay);
                break;
            }
            case 1: {
                Thread thread = (Thread) payload;
                long threadDelay = timeout;
                w4.a((w4) target, thread, threadDelay);
                break;
            }
            default: {
                long errorDelay = timeout;
                LevelPlayAdError error = (LevelPlayAdError) payload;
                hm.s((hm) target, errorDelay, error);
                break;
            }
        }
    }
}
