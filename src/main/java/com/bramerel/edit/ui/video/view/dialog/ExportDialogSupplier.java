package com.bramerel.edit.ui.video.view.dialog;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 runs the purchase-granted path, and any other value runs the revoked path.
 */
public final class ExportDialogSupplier implements Function0 {
    public final int kind;
    public final ExportDialog dialog;

    public ExportDialogSupplier(ExportDialog exportDialog, int kind) {
        this.kind = kind;
        this.dialog = exportDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ExportDialog.onPurchaseGranted(this.dialog);
            default:
                return ExportDialog.onPurchaseRevoked(this.dialog);
        }
    }
}
