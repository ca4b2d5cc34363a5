package com.bramerel.edit.ui.video.view.dialog;

import android.view.View;

/**
 * The share sheet's targets share one listener, where switching_field 0 is Facebook, 1 is
 * Instagram and 2 is Message.
 */
public final class ShareFileClickListener implements View.OnClickListener {
    public final int switching_field;
    public final ShareFileBottomSheetFragment fragment;

    public ShareFileClickListener(ShareFileBottomSheetFragment shareFileBottomSheetFragment, int i) {
        this.switching_field = i;
        this.fragment = shareFileBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                ShareFileBottomSheetFragment.onFacebookClick(this.fragment, view);
                return;
            case 1:
                ShareFileBottomSheetFragment.onInstagramClick(this.fragment, view);
                return;
            case 2:
                ShareFileBottomSheetFragment.onMessageClick(this.fragment, view);
                return;
            // Twitter is the default branch, so any index outside 0 to 2 shares there.
            default:
                ShareFileBottomSheetFragment.onTwitterClick(this.fragment, view);
                return;
        }
    }
}
