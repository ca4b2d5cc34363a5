/*
 * Keeps six constructor arguments in final fields and, on run(), passes them unchanged to one of
 * two static o0.a overloads, so the call can be queued anywhere a Runnable is accepted.
 */
package app.dispatch2;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.Jb;
import com.inmobi.media.ec;
import com.inmobi.media.o0;

/** Runs the {@code o0} task selected by {@code kind}. */
public final class ActivityEventTask implements Runnable {
    public final Jb listener;
    public final boolean flag;
    public final o0 target;
    /**
     * Typed as KeyEvent.Callback so one field serves both overloads; run() casts it to ec or
     * Activity by kind, and a mismatched object fails with ClassCastException only when the task
     * runs.
     */
    public final KeyEvent.Callback callback;
    public final long delay;
    public final int kind;

    public ActivityEventTask(o0 target, KeyEvent.Callback callback, long delay, boolean flag, Jb listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.delay = delay;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Only kind 0 takes the ec overload; every other value, negative ones included, takes the
        // Activity overload with the same remaining arguments.
        switch (kind) {
            case 0:
                o0.a(target, (ec) callback, delay, flag, listener);
                break;
            default:
                o0.a(target, (Activity) callback, delay, flag, listener);
                break;
        }
    }
}
