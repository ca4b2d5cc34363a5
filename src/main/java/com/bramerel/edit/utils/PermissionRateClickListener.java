/*
 * Routes a dialog button click, with the dialog and the which-button value, to a static handler
 * picked by kind. Kind 0 goes to PermissionUtils, and any other value goes to RateDialog's dismiss
 * handler; the listener holds no target object.
 */
package com.bramerel.edit.utils;

import android.content.DialogInterface;

import com.google.rate.RateDialog;

public final class PermissionRateClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public PermissionRateClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                PermissionUtils.onDialogClick(dialogInterface, i);
                return;
            default:
                RateDialog.onAlertDismissClicked(dialogInterface, i);
                return;
        }
    }
}
