/*
 * Sends a click on an image slide row to ImageSlideAdapter, passing the adapter and row position
 * captured at construction: action 0 calls the item handler and any other action calls the add
 * handler.
 */
package com.bramerel.edit.ui.video.adapter;

import android.view.View;

public final class ImageSlideClickListener implements View.OnClickListener {
    public final int action;
    public final ImageSlideAdapter adapter;
    public final int position;

    /**
     * The middle parameter i is the row position and the last, i2, is the action code.
     */
    public ImageSlideClickListener(ImageSlideAdapter imageSlideAdapter, int i, int i2) {
        this.action = i2;
        this.adapter = imageSlideAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageSlideAdapter.onItemClick(this.adapter, this.position, view);
                return;
            default:
                ImageSlideAdapter.onAddClick(this.adapter, this.position, view);
                return;
        }
    }
}
