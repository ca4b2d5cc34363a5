/*
 * Base type for items on StickerView: subclasses give an unscaled width and height and draw
 * themselves, and the shared matrix maps that local box into view pixels for borders, handles and
 * hit tests.
 */
package com.bramerel.edit.ui.customview.stickerview

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF

/**
 * An item on a StickerView: its content is drawn through [matrix], which holds the move/scale the
 * user gave it.
 */
abstract class Sticker {
    val matrix = Matrix()
    var id: String = ""

    /**
     * The corners in view pixels, in the order left-top, right-top, left-bottom, right-bottom
     * (x, y for each): 8 values.
     */
    val mappedBoundPoints: FloatArray
        get() {
            val points = FloatArray(8)
            matrix.mapPoints(
                points,
                floatArrayOf(
                    0f, 0f,
                    getWidth().toFloat(), 0f,
                    0f, getHeight().toFloat(),
                    getWidth().toFloat(), getHeight().toFloat()
                )
            )
            return points
        }

    /**
     * Axis-aligned box around the mapped corners; with the scaling and translation StickerView
     * applies, it matches those corners exactly.
     */
    val mappedBound: RectF
        get() {
            val rect = RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
            matrix.mapRect(rect)
            return rect
        }

    abstract fun getWidth(): Int
    abstract fun getHeight(): Int
    abstract fun draw(canvas: Canvas)

    /**
     * Tests in view pixels; mappedBound is rebuilt from the matrix on every call, so it follows
     * every drag and scale.
     */
    fun contains(x: Float, y: Float): Boolean = mappedBound.contains(x, y)
}
