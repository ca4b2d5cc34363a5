/*
 * Holds a call on a GLView with three ints and a string so it can run later. When run, action 0
 * calls changeFilterOn and any other value calls changeTransitionOn, and both get the same four
 * arguments in the same order.
 */
package com.bramerel.edit.ui.video.customview.gl.view;

public final class GLViewCallRunnable implements Runnable {
    public final int action;
    public final GLView glView;
    public final int firstValue;
    public final int secondValue;
    public final String text;
    public final int thirdValue;

    /**
     * The last parameter, i4, is the action; i, i2, str and i3 are passed to the handler
     * unchanged.
     */
    public GLViewCallRunnable(GLView gLView, int i, int i2, String str, int i3, int i4) {
        this.action = i4;
        this.glView = gLView;
        this.firstValue = i;
        this.secondValue = i2;
        this.text = str;
        this.thirdValue = i3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                GLView.changeFilterOn(this.glView, this.firstValue, this.secondValue, this.text, this.thirdValue);
                return;
            default:
                GLView.changeTransitionOn(this.glView, this.firstValue, this.secondValue, this.text, this.thirdValue);
                return;
        }
    }
}
