/*
 * Wraps one of three no-argument GLView steps as a Runnable so it can be scheduled: action 0 runs
 * resetData, 1 runs applyData and any other value runs resetVideoFor.
 */
package com.bramerel.edit.ui.video.customview.gl.view;

public final class GLViewStepRunnable implements Runnable {
    public final int action;
    public final GLView glView;

    /**
     * Every code other than 0 and 1 runs resetVideoFor.
     */
    public GLViewStepRunnable(GLView gLView, int i) {
        this.action = i;
        this.glView = gLView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                GLView.resetData(this.glView);
                return;
            case 1:
                GLView.applyData(this.glView);
                return;
            default:
                GLView.resetVideoFor(this.glView);
                return;
        }
    }
}
