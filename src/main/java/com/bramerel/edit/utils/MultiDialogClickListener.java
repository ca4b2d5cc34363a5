package com.bramerel.edit.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.google.rate.RateDialog;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

/**
 * The type target needs depends on kind: 0 needs a Context, 1 a NativeAdPresenter and
 * anything else a RateDialog. A mismatch throws ClassCastException on click.
 */
public final class MultiDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiDialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                PermissionUtils.onDialogClickWithContext((Context) this.target, dialogInterface, i);
                return;
            case 1:
                NativeAdPresenter.a((NativeAdPresenter) this.target, dialogInterface, i);
                return;
            default:
                RateDialog.onDoneDialogClicked((RateDialog) this.target, dialogInterface, i);
                return;
        }
    }
}
