/*
 * Sends a click on the review screen to ReviewActivity with the clicked view: action 0 calls
 * onApplyClick and every other code calls onBackClick.
 */
package com.bramerel.edit.ui.video.view;

import android.view.View;

public final class ReviewClickListener implements View.OnClickListener {
    public final int action;
    public final ReviewActivity activity;

    /**
     * i is the action code; any value other than 0 counts as back.
     */
    public ReviewClickListener(ReviewActivity reviewActivity, int i) {
        this.action = i;
        this.activity = reviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ReviewActivity.onApplyClick(this.activity, view);
                return;
            default:
                ReviewActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
