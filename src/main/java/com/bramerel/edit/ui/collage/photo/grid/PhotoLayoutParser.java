/*
 * Rebuilds a PhotoLayout from Info through its constructor, so the cells are computed afresh. It
 * then applies paddings, radian and bounds before layout(), which reads them, so getArea is ready
 * at once.
 */
package com.bramerel.edit.ui.collage.photo.grid;

import android.graphics.RectF;

/** Builds a new PhotoLayout from the Info another layout generated. */
public final class PhotoLayoutParser {
    private PhotoLayoutParser() {
    }

    public static PhotoLayout parse(PhotoLayout.Info info) {
        PhotoLayout layout = new PhotoLayout(info.direction, info.counts, info.weights);
        layout.setPaddingInner(info.paddingInner);
        layout.setPaddingOuter(info.paddingOuter);
        layout.setRadian(info.radian);
        layout.setOuterBounds(new RectF(info.left, info.top, info.right, info.bottom));
        layout.layout();
        return layout;
    }
}
