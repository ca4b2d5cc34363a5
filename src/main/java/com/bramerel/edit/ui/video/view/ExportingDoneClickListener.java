/*
 * Routes clicks on the export-result screen to ExportingDoneActivity handlers, with one listener
 * per button and the action code choosing the target. Codes 0 to 6 map to play, home, back, new
 * project, share, feedback no and feedback yes; any other value goes to download.
 */
package com.bramerel.edit.ui.video.view;

import android.view.View;

public final class ExportingDoneClickListener implements View.OnClickListener {
    public final int action;
    public final ExportingDoneActivity activity;

    /**
     * The listener holds the activity reference for its whole life, so a listener attached to a
     * view keeps the activity reachable for as long as that view exists.
     */
    public ExportingDoneClickListener(ExportingDoneActivity exportingDoneActivity, int i) {
        this.action = i;
        this.activity = exportingDoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ExportingDoneActivity.onPlayClick(this.activity, view);
                return;
            case 1:
                ExportingDoneActivity.onHomeClick(this.activity, view);
                return;
            case 2:
                ExportingDoneActivity.onBackClick(this.activity, view);
                return;
            case 3:
                ExportingDoneActivity.openNewProject(this.activity, view);
                return;
            case 4:
                ExportingDoneActivity.onShareClick(this.activity, view);
                return;
            case 5:
                ExportingDoneActivity.onFeedbackNoClick(this.activity, view);
                return;
            case 6:
                ExportingDoneActivity.onFeedbackYesClick(this.activity, view);
                return;
            // Handles 7 and every code not listed above.
            default:
                ExportingDoneActivity.onDownloadClick(this.activity, view);
                return;
        }
    }
}
