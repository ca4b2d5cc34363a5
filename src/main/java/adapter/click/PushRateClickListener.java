/*
 * Lets one listener class serve two buttons of a PushRateFragment: the index fixed at construction
 * picks, on every click, whether the close handler or the submit handler receives the fragment and
 * the clicked view.
 */
package adapter.click;

import android.view.View;

import com.bramerel.edit.ui.pushrate.PushRateFragment;

/**
 * Click listener that forwards to a PushRateFragment handler chosen by {@code caseIndex}.
 */
public final class PushRateClickListener implements View.OnClickListener {

    /**
     * Only 0 routes to the close handler; every other value, negatives included, routes to submit.
     */
    public final int caseIndex;

    public final PushRateFragment fragment;

    public PushRateClickListener(PushRateFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                PushRateFragment.onCloseClicked(fragment, v);
                break;
            default:
                PushRateFragment.onSubmitClicked(fragment, v);
                break;
        }
    }
}
