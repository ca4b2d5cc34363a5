/*
 * Sticker backed by a Drawable: the view draws the drawable through the sticker's matrix, while a
 * bitmap copy is made once at construction.
 */
package com.bramerel.edit.ui.customview.stickerview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.bramerel.edit.utils.Utils

/**
 * A picture sticker; bitmapSticker is what the renderer uploads as a texture.
 */
class DrawableSticker(val drawable: Drawable) : Sticker() {
    var bitmapSticker: Bitmap? = Utils.drawableToBitmap(drawable)

    /**
     * At least 1, because drawables without an intrinsic size report -1; this keeps bounds
     * non-empty and addSticker's scale finite.
     */
    override fun getWidth(): Int = drawable.intrinsicWidth.coerceAtLeast(1)

    override fun getHeight(): Int = drawable.intrinsicHeight.coerceAtLeast(1)

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, getWidth(), getHeight())
        drawable.draw(canvas)
        canvas.restore()
    }
}
