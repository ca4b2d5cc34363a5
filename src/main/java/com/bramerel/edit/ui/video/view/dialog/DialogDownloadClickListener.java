/*
 * Forwards a click on a download dialog button to a static DialogDownloadFragment handler, passing
 * the fragment and the clicked view; kind is fixed at construction.
 */
package com.bramerel.edit.ui.video.view.dialog;

import android.view.View;

/**
 * One listener class serves two buttons, and kind picks the handler.
 */
public final class DialogDownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogDownloadFragment fragment;

    public DialogDownloadClickListener(DialogDownloadFragment dialogDownloadFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogDownloadFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogDownloadFragment.dismissOnClick(this.fragment, view);
                return;
            // Any kind other than 0 reaches the watch-ads handler, not only 1.
            default:
                DialogDownloadFragment.onWatchAdsClick(this.fragment, view);
                return;
        }
    }
}
