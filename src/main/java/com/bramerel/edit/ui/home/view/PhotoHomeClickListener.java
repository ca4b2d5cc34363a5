/*
 * Routes click events from home-screen views to PhotoHomeActivity, so one listener class can serve
 * many buttons. Each instance stores the activity and an id. onClick switches on that id and
 * forwards both the activity and the clicked view to the matching static handler on the activity,
 * so the handler knows which view was tapped.
 */
package com.bramerel.edit.ui.home.view;

import android.view.View;

public final class PhotoHomeClickListener implements View.OnClickListener {
    public final int id;
    public final PhotoHomeActivity activity;

    public PhotoHomeClickListener(PhotoHomeActivity photoHomeActivity, int i) {
        this.id = i;
        this.activity = photoHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For example, a listener built with id 3 calls onRemoveBgClick, and one built with id 8
        // calls onSettingClick.
        switch (this.id) {
            case 0:
                PhotoHomeActivity.onPermissionClick(this.activity, view);
                break;
            case 1:
                PhotoHomeActivity.onPageTwoClick(this.activity, view);
                break;
            case 2:
                PhotoHomeActivity.onPageThreeClick(this.activity, view);
                break;
            case 3:
                PhotoHomeActivity.onRemoveBgClick(this.activity, view);
                break;
            case 4:
                PhotoHomeActivity.onFilterClick(this.activity, view);
                break;
            case 5:
                PhotoHomeActivity.onTemplateClick(this.activity, view);
                break;
            case 6:
                PhotoHomeActivity.onCollageClick(this.activity, view);
                break;
            case 7:
                PhotoHomeActivity.onPhotoEditClick(this.activity, view);
                break;
            case 8:
                PhotoHomeActivity.onSettingClick(this.activity, view);
                break;
            // Every id outside 0 to 8, including negative ones, reaches onCreateVideoClick.
            default:
                PhotoHomeActivity.onCreateVideoClick(this.activity, view);
                break;
        }
    }
}
