package com.bramerel.edit.ui.video.view;

import android.view.View;

/**
 * One click listener for the ExportingDoneActivity buttons. 0 play, 1 home, 2 back, 3 new project,
 * 4 share, 5 feedback no, 6 feedback yes.
 */
public final class ExportingDoneClickListener implements View.OnClickListener {
    public final int action;
    public final ExportingDoneActivity activity;

    public ExportingDoneClickListener(ExportingDoneActivity exportingDoneActivity, int i) {
        this.action = i;
        this.activity = exportingDoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ExportingDoneActivity.onPlayClick$lambda$7(this.activity, view);
                return;
            case 1:
                ExportingDoneActivity.onHomeClick$lambda$2(this.activity, view);
                return;
            case 2:
                ExportingDoneActivity.onBackClick$lambda$1(this.activity, view);
                return;
            case 3:
                ExportingDoneActivity.openNewProject$lambda$6(this.activity, view);
                return;
            case 4:
                ExportingDoneActivity.onShareClick$lambda$5(this.activity, view);
                return;
            case 5:
                ExportingDoneActivity.onFeedbackNoClick$lambda$4(this.activity, view);
                return;
            case 6:
                ExportingDoneActivity.onFeedbackYesClick$lambda$3(this.activity, view);
                return;
            // Every other code, negative or above 6, opens the download handler.
            default:
                ExportingDoneActivity.onDownloadClick$lambda$0(this.activity, view);
                return;
        }
    }
}
