/*
 * Gives PhotoSaveImageActivity one listener class for its back, home and make-another buttons; the
 * index set at construction decides, on each click, which static handler receives the activity and
 * the clicked view.
 */
package app.consent.init;

import android.view.View;

import com.bramerel.edit.ui.save.PhotoSaveImageActivity;

/**
 * Click listener that forwards to a PhotoSaveImageActivity handler chosen by {@code caseIndex}.
 */
public final class PhotoSaveClickListener implements View.OnClickListener {

    /**
     * 0 is back and 1 is home; any other value means make another.
     */
    public final int caseIndex;

    public final PhotoSaveImageActivity activity;

    public PhotoSaveClickListener(PhotoSaveImageActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                PhotoSaveImageActivity.onBackClicked(activity, v);
                break;
            case 1:
                PhotoSaveImageActivity.onHomeClicked(activity, v);
                break;
            default:
                PhotoSaveImageActivity.onMakeAnotherClicked(activity, v);
                break;
        }
    }
}
