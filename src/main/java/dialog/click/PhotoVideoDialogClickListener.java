/*
 * Routes clicks on a PhotoVideoDialogFragment's buttons to its static handlers, passing the
 * fragment and the clicked view; the index set at construction chooses between close and explore.
 */
package dialog.click;

import android.view.View;

import com.bramerel.edit.ui.home.dialog.PhotoVideoDialogFragment;

/**
 * Click listener that forwards to a PhotoVideoDialogFragment handler chosen by {@code caseIndex}.
 */
public final class PhotoVideoDialogClickListener implements View.OnClickListener {

    /**
     * Only 0 means close; every other value, negatives included, means explore.
     */
    public final int caseIndex;

    public final PhotoVideoDialogFragment fragment;

    public PhotoVideoDialogClickListener(
            PhotoVideoDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                PhotoVideoDialogFragment.onCloseClicked(fragment, v);
                break;
            default:
                PhotoVideoDialogFragment.onExploreClicked(fragment, v);
                break;
        }
    }
}
