/*
 * Measures the way PhotoGridView does, then forces the height to equal the measured width, so each
 * preview is a square as wide as its parent allows.
 */
package com.bramerel.edit.ui.collage.photo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** A PhotoGridView kept square (its width), used for the layout previews. */
public class PhotoSquareView extends PhotoGridView {
    public PhotoSquareView(Context context) {
        super(context);
    }

    public PhotoSquareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoSquareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure has to run first because it sets getMeasuredWidth. Whatever height
        // it chose is then dropped.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }
}
