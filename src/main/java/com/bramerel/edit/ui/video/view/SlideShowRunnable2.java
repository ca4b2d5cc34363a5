/*
 * Turns a chosen SlideShowActivity step into a Runnable so it can be posted later, holding only
 * the activity and an action code. Codes 0 to 4 pick the theme render request and the
 * activity-result, renderer-listener, view-pager and seek-bar-max callbacks; any other value runs
 * the play-state change callback.
 */
package com.bramerel.edit.ui.video.view;

public final class SlideShowRunnable2 implements Runnable {
    public final int action;
    public final SlideShowActivity activity;

    public SlideShowRunnable2(SlideShowActivity slideShowActivity, int i) {
        this.action = i;
        this.activity = slideShowActivity;
    }

    /**
     * Every branch takes only the activity, so any state a step needs is read from the activity
     * when it runs, not when it is posted.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                SlideShowActivity.requestRenderFromTheme$lambda$32(this.activity);
                return;
            case 1:
                SlideShowActivity$onActivityResult$2.run$lambda$0(this.activity);
                return;
            case 2:
                SlideShowActivity$rendererListener$1.run$lambda$0(this.activity);
                return;
            case 3:
                SlideShowActivity$setupViewpager$7.run$lambda$3(this.activity);
                return;
            case 4:
                SlideShowActivity$slideShowListener$1.seekBarMaxChanged$lambda$0(this.activity);
                return;
            default:
                SlideShowActivity$slideShowListener$1.playStateChange$lambda$0(this.activity);
                return;
        }
    }
}
