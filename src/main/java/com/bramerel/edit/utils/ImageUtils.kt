/*
 * Bitmap helpers for the editor: trimming to the box around non-transparent pixels, decoding a
 * content URI with its EXIF orientation applied, rotating by an EXIF code, and copying URI content
 * to a cache file. getTrueBitmap opens the URI twice, once to decode and once through uriToFile so
 * ExifInterface can read a file path.
 */
package com.bramerel.edit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * Returns a sub-bitmap bounded by all pixels with alpha above zero; a fully transparent input
     * comes back as the same instance.
     */
    fun cropTransparentArea(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // Edges start outside the image, so if no pixel is visible, left stays greater than right.
        var top = height
        var bottom = -1
        var left = width
        var right = -1

        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        for (y in 0 until height) {
            for (x in 0 until width) {
                val alpha = (pixels[y * width + x] ushr 24) and 0xFF

                if (alpha > 0) { // Vùng không trong suốt
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }

        // Kiểm tra nếu không có vùng không trong suốt
        return if (left <= right && top <= bottom) {
            // Visible pixels only at (1,1) and (2,1) give left=1, right=2, top=bottom=1, which
            // makes a 2 by 1 crop.
            Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
        } else {
            bitmap
        }
    }


    /**
     * Returns null if decoding or the temporary copy fails; the copy is deleted as soon as its
     * EXIF tags are read.
     */
    fun getTrueBitmap(context: Context, uri: Uri): Bitmap? {
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)
        } ?: return null
        val file = uriToFile(context, uri) ?: return null
        val ei = ExifInterface(file.absolutePath)
        file.delete()
        val opt =
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val matrix = Matrix()
        // Other orientation values leave the matrix as identity.
        when (opt) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                matrix.preScale(-1f, 1f) // Flip horizontal
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.preScale(1f, -1f) // Flip vertical
            }
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    }

    /**
     * Only the three rotation codes change anything; other codes return the input instance.
     */
    fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> return bitmap
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Copies the URI's bytes into a new cache file that the caller must delete; returns null if
     * the stream is unavailable or an IOException occurs.
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        return try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            val file = File.createTempFile("image_", ".jpg", context.cacheDir)
            inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
