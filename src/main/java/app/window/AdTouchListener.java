/*
 * Routes touch events from a view to one of four handlers on an InMobiAdActivity, chosen by kind.
 * The handler's boolean result is returned unchanged, so the handler decides whether the event is
 * consumed.
 */
package app.window;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {
    public final int kind;
    public final InMobiAdActivity activity;

    public AdTouchListener(InMobiAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only 0, 1 and 2 are tested explicitly; any other value uses handler d, with the same
        // activity, view and event.
        switch (this.kind) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, event);
            case 1:
                return InMobiAdActivity.b(this.activity, view, event);
            case 2:
                return InMobiAdActivity.c(this.activity, view, event);
            default:
                return InMobiAdActivity.d(this.activity, view, event);
        }
    }
}
