/*
 * Forwards a click on an export dialog button to a static ExportDialog handler, passing the dialog
 * and the view; the kind fixed at construction picks the handler.
 */
package com.bramerel.edit.ui.video.view.dialog;

import android.view.View;

/**
 * kind selects the button: 0 is 480, 1 is 720 and 2 is 1080.
 */
public final class ExportDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ExportDialog dialog;

    public ExportDialogClickListener(ExportDialog exportDialog, int kind) {
        this.kind = kind;
        this.dialog = exportDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExportDialog.onSelect480Click(this.dialog, view);
                return;
            case 1:
                ExportDialog.onSelect720Click(this.dialog, view);
                return;
            case 2:
                ExportDialog.onSelect1080Click(this.dialog, view);
                return;
            // Any kind above 2, such as 3, and any negative kind run the next-step handler rather
            // than selecting a resolution.
            default:
                ExportDialog.onNextClick(this.dialog, view);
                return;
        }
    }
}
