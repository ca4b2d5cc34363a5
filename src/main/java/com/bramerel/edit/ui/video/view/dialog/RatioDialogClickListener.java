/*
 * Forwards a click on a ratio dialog button to a static RatioDialog handler, passing the dialog
 * and the view; the kind fixed at construction chooses the handler.
 */
package com.bramerel.edit.ui.video.view.dialog;

import android.view.View;

/**
 * kind maps 0 to 4:3, 1 to 1:1, 2 to 9:16 and 3 to 16:9.
 */
public final class RatioDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final RatioDialog dialog;

    public RatioDialogClickListener(RatioDialog ratioDialog, int kind) {
        this.kind = kind;
        this.dialog = ratioDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RatioDialog.onRatio43Click(this.dialog, view);
                return;
            case 1:
                RatioDialog.onRatio11Click(this.dialog, view);
                return;
            case 2:
                RatioDialog.onRatio916Click(this.dialog, view);
                return;
            case 3:
                RatioDialog.onRatio169Click(this.dialog, view);
                return;
            // Kind 4, or any other value outside 0 to 3, runs the OK handler instead of choosing a
            // ratio.
            default:
                RatioDialog.onOkClick(this.dialog, view);
                return;
        }
    }
}
