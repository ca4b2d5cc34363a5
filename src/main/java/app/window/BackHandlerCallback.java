/*
 * Adapts the platform back-invoked callback to two handlers. Kind 0 forwards to a static method on
 * InMobiAdActivity, and any other kind calls handleBackInvoked on a MaterialBackHandler target.
 */
package app.window;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;
import com.inmobi.ads.rendering.InMobiAdActivity;

public final class BackHandlerCallback implements OnBackInvokedCallback {
    public final int kind;
    /**
     * Its type must match kind, since each branch casts it differently; a mismatch throws when the
     * back gesture fires.
     */
    public final Object target;

    public BackHandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                InMobiAdActivity.a((InMobiAdActivity) this.target);
                return;

            default:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
        }
    }
}
