/*
 * Serves several settings-screen buttons with one listener class: caseIndex, fixed at
 * construction, chooses on each click which static PhotoSettingActivity handler gets the activity
 * and the clicked view.
 */
package setting.click;

import android.view.View;

import com.bramerel.edit.ui.setting.PhotoSettingActivity;

/**
 * Click listener that forwards to a PhotoSettingActivity handler chosen by {@code caseIndex}.
 */
public final class PhotoSettingClickListener implements View.OnClickListener {

    /**
     * 0 cancels, 1 goes to the privacy policy handler and 2 to the rate handler; any other value
     * shares the app.
     */
    public final int caseIndex;

    public final PhotoSettingActivity activity;

    public PhotoSettingClickListener(PhotoSettingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                PhotoSettingActivity.onCancelClicked(activity, v);
                break;
            case 1:
                PhotoSettingActivity.onPrivacyPolicyClicked(activity, v);
                break;
            case 2:
                PhotoSettingActivity.onRateAppClicked(activity, v);
                break;
            default:
                PhotoSettingActivity.shareApp(activity, v);
                break;
        }
    }
}
