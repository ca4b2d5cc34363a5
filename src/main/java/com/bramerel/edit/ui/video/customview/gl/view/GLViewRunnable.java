/*
 * Holds a list for a GLView until run: action 0 passes it to applySubTitleList and any other
 * action passes it to applyStickerList.
 */
package com.bramerel.edit.ui.video.customview.gl.view;

import java.util.ArrayList;

public final class GLViewRunnable implements Runnable {
    public final int action;
    public final GLView glView;
    public final ArrayList list;

    /**
     * Only the list reference is stored, so changes the caller makes before run are seen by the
     * handler.
     */
    public GLViewRunnable(GLView gLView, ArrayList arrayList, int i) {
        this.action = i;
        this.glView = gLView;
        this.list = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                GLView.applySubTitleList(this.glView, this.list);
                return;
            default:
                GLView.applyStickerList(this.glView, this.list);
                return;
        }
    }
}
