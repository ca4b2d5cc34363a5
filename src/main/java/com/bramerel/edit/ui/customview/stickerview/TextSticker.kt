/*
 * Text sticker: render() measures the text with the paint and draws it into a bitmap of fitting
 * size, and setting text renders again. Width, height and drawing all come from that bitmap.
 */
package com.bramerel.edit.ui.customview.stickerview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * A text sticker; the text is drawn once into bitmapSticker, which both the view and the renderer
 * use.
 */
class TextSticker(text: String, textSize: Float = 64f, textColor: Int = Color.WHITE) : Sticker() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSize
        color = textColor
    }
    var text: String = text
        set(value) {
            field = value
            bitmapSticker = render()
        }
    /**
     * Declared after paint and text because render() reads both, and Kotlin runs property
     * initializers in declaration order.
     */
    var bitmapSticker: Bitmap? = render()

    private fun render(): Bitmap {
        // Each size is at least 1 because createBitmap rejects zero, which empty text would
        // otherwise give.
        val width = paint.measureText(text).toInt().coerceAtLeast(1)
        val metrics = paint.fontMetrics
        val height = (metrics.descent - metrics.ascent).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Ascent is negative, so a baseline at -ascent puts the tallest glyphs at the bitmap's top
        // edge.
        Canvas(bitmap).drawText(text, 0f, -metrics.ascent, paint)
        return bitmap
    }

    override fun getWidth(): Int = bitmapSticker?.width ?: 1

    override fun getHeight(): Int = bitmapSticker?.height ?: 1

    override fun draw(canvas: Canvas) {
        bitmapSticker?.let { canvas.drawBitmap(it, matrix, null) }
    }
}
