/*
 * Shrinks a photo and blurs it on an int array. Each of three rounds runs boxBlur along rows into
 * a buffer and back along columns, so every round ends in the first array, which is then written
 * into the scaled copy.
 */
package com.bramerel.edit.ui.collage.utils

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Blur for collage backgrounds, done on the pixels (three box-blur passes, close to a Gaussian),
 * so it needs no RenderScript.
 */
object FilterUtils {
    /**
     * The photo is first scaled to 480 px wide; radius is in pixels of that size. Returns null
     * when the bitmap can't be read.
     */
    fun getBlurImageFromBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap? {
        if (bitmap.width <= 0 || bitmap.height <= 0) return null
        val width = min(480, bitmap.width)
        // Long arithmetic keeps the product from overflowing, and the height never drops below 1.
        // For example, 4000 by 3000 becomes 480 by 360, while images narrower than 480 keep their
        // width.
        val height = max(1, (width.toLong() * bitmap.height / bitmap.width).toInt())
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
            .copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val r = max(0, radius.roundToInt())
        // Radii under 0.5, and negative ones, return the scaled copy unblurred.
        if (r == 0) return scaled
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        repeat(3) {
            boxBlur(pixels, buffer, width, height, r, true)
            boxBlur(buffer, pixels, width, height, r, false)
        }
        scaled.setPixels(pixels, 0, width, 0, 0, width, height)
        return scaled
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                // Indices past either end clamp to the edge, so border pixels repeat inside the
                // window.
                val p = min(length - 1, max(0, i))
                return if (horizontal) line * width + p else p * width + line
            }
            var a = 0; var red = 0; var green = 0; var blue = 0
            for (i in -r..r) {
                val c = src[index(i)]
                // ushr keeps alpha in 0..255, while shr would carry an opaque colour's sign bit
                // into the sum.
                a += c ushr 24; red += (c shr 16) and 0xFF; green += (c shr 8) and 0xFF; blue += c and 0xFF
            }
            for (i in 0 until length) {
                // Writes the truncated average of the 2r+1 window, then slides the window one step
                // by removing the pixel at i - r and adding the one at i + r + 1.
                dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or
                    ((green / window) shl 8) or (blue / window)
                val out = src[index(i - r)]
                val inc = src[index(i + r + 1)]
                a += (inc ushr 24) - (out ushr 24)
                red += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (inc and 0xFF) - (out and 0xFF)
            }
        }
    }
}
