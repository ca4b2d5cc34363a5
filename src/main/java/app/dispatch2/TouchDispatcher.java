/*
 * Implements one touch listener whose only state is its kind; each handler receives the touched
 * view and the event unchanged.
 */
package app.dispatch2;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.v1;
import com.inmobi.media.F7;
import com.inmobi.media.Xb;
import com.bramerel.edit.ui.home.widget.LayoutImageCompareSlider;

/** Forwards a touch event to the handler selected by {@code kind}. */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;

    public TouchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The chosen handler's return value is returned from onTouch, where true tells the view
        // that the event was consumed. Kinds 0 to 3 pick F7, Xb, b_2 and v1; any other value goes
        // to the image-compare slider.
        switch (kind) {
            case 0:
                return F7.a(view, event);
            case 1:
                return Xb.a(view, event);
            case 2:
                return com.applovin.impl.adview.b_2.c(view, event);
            case 3:
                return v1.E(view, event);
            default:
                return LayoutImageCompareSlider.onSeekTouch(view, event);
        }
    }
}
