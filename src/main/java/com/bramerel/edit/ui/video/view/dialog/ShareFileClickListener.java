/*
 * Sends a click on a share sheet target to a static ShareFileBottomSheetFragment handler, passing
 * the fragment and the view; the handler is chosen by the kind fixed at construction.
 */
package com.bramerel.edit.ui.video.view.dialog;

import android.view.View;

/**
 * The share sheet's targets share one listener, where kind 0 is Facebook, 1 is
 * Instagram and 2 is Message.
 */
public final class ShareFileClickListener implements View.OnClickListener {
    public final int kind;
    public final ShareFileBottomSheetFragment fragment;

    public ShareFileClickListener(ShareFileBottomSheetFragment shareFileBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = shareFileBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShareFileBottomSheetFragment.onFacebookClick(this.fragment, view);
                return;
            case 1:
                ShareFileBottomSheetFragment.onInstagramClick(this.fragment, view);
                return;
            case 2:
                ShareFileBottomSheetFragment.onMessageClick(this.fragment, view);
                return;
            // This is the fallback: any kind outside 0 to 2 goes to onTwitterClick, a target the
            // class comment's list leaves out.
            default:
                ShareFileBottomSheetFragment.onTwitterClick(this.fragment, view);
                return;
        }
    }
}
