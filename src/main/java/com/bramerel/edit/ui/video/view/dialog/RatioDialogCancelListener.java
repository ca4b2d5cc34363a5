/*
 * When the ratio dialog is cancelled, passes the DialogInterface to RatioDialog's static close
 * handler; the listener keeps no state.
 */
package com.bramerel.edit.ui.video.view.dialog;

import android.content.DialogInterface;

public final class RatioDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        RatioDialog.onPopupClosed(dialogInterface);
    }
}
