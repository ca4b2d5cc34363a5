/*
 * Hands each focus change, with the view and its new focus state, to a static ExportDialog
 * handler; the listener holds no state.
 */
package com.bramerel.edit.ui.video.view.dialog;

import android.view.View;

public final class ExportDialogFocusListener implements View.OnFocusChangeListener {

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ExportDialog.onNameFocusChanged(view, z);
    }
}
