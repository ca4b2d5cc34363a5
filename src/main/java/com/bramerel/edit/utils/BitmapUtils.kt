/*
 * Bitmap helpers for the editor: loading images from files and content URIs, correcting EXIF
 * rotation and capping width, scaling and centering bitmaps into a canvas or view, blurring with
 * RenderScript, drawing a tiled checkerboard and writing bitmaps to cache or internal storage.
 * BitmapUtils holds no mutable state. getBitmapFromPath chains the steps, reading the orientation
 * through getOrientationImage before decoding, then rotating and downscaling to DEFAULT. Errors
 * are handled per method: several return null, the orientation read falls back to 0, and
 * bitmapToUri lets IOException propagate.
 */
package com.bramerel.edit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min

object BitmapUtils {
    /**
     * Widest pixel width getBitmapFromPath returns; wider images are scaled down to it.
     */
    val DEFAULT = 1080

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Only the three plain rotations are
     * recognised, so mirrored or missing tags and any read error yield 0.
     */
    private fun getOrientationImage(imagePath: String): Int {
        var rotation = 0
        try {
            val imageFile = File(imagePath)
            val exif = ExifInterface(imageFile.absolutePath)
            when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 ->
                    rotation = 90

                ExifInterface.ORIENTATION_ROTATE_180 ->
                    rotation = 180

                ExifInterface.ORIENTATION_ROTATE_270 ->
                    rotation = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotation
    }

    /**
     * Writes a quality-100 JPEG to a new, uniquely named file in the cache directory and returns a
     * file Uri. JPEG keeps no alpha channel.
     */
    fun bitmapToUri(context: Context, bitmap: Bitmap): Uri {
        val file = File.createTempFile("temp_image_", ".jpg", context.cacheDir)
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return Uri.fromFile(file)
    }

    /**
     * Create checkerboard pattern drawable with default parameters
     */
    fun createCheckerboardDrawable(
        context: Context,
        tileSizeDp: Int = 40
    ): BitmapDrawable {
        val density = context.resources.displayMetrics.density

        // The value is used directly as a pixel count, and the bitmap holds 2x2 tiles; for
        // example, 40 gives an 80x80 bitmap.
        val tileSize = tileSizeDp
        val bitmapSize = tileSize * 2

        val bitmap = createBitmap(bitmapSize, bitmapSize)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = false
            color = -0x333334
        }

        // The top-left and bottom-right tiles share one color and the other two are white, so
        // repeating the bitmap forms a checkerboard.
        canvas.apply {
            drawRect(0f, 0f, tileSize.toFloat(), tileSize.toFloat(), paint)

            paint.color = Color.WHITE
            drawRect(tileSize.toFloat(), 0f, bitmapSize.toFloat(), tileSize.toFloat(), paint)

            paint.color = Color.WHITE
            drawRect(0f, tileSize.toFloat(), tileSize.toFloat(), bitmapSize.toFloat(), paint)

            paint.color = -0x333334
            drawRect(tileSize.toFloat(), tileSize.toFloat(), bitmapSize.toFloat(), bitmapSize.toFloat(), paint)
        }

        val drawable = BitmapDrawable(context.resources, bitmap)
        // REPEAT on both axes tiles the 2x2 pattern across whatever bounds the drawable gets.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

        return drawable
    }


    /**
     * Returns null when the resolver gives no stream, when BitmapFactory cannot decode it, or on
     * any exception, which is logged.
     */
    fun decodeUriToBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input)
            }
        } catch (e: Exception) {
            Log.e("PhotoEditor", "decodeUriToBitmap error for $uri", e)
            null
        }
    }

    /**
     * Draws the source centered and uniformly scaled onto a new canvas-sized bitmap, leaving the
     * rest transparent. For example, 2000x1000 into 1000x1000 has a base scale of 0.5; times 0.8
     * that is 0.4, giving 800x400 at left 100, top 300.
     */
    fun fitBitmapToContainer(
        originalBitmap: Bitmap,
        canvasWidth: Int,
        canvasHeight: Int,
        contentScale: Float = 0.8f
    ): Bitmap {
        val resultBitmap = createBitmap(canvasWidth, canvasHeight)

        val canvas = Canvas(resultBitmap)

        val originalWidth = originalBitmap.width
        val originalHeight = originalBitmap.height

        val scaleX = canvasWidth.toFloat() / originalWidth
        val scaleY = canvasHeight.toFloat() / originalHeight
        val baseScale = kotlin.math.min(scaleX, scaleY)
        val finalScale = baseScale * contentScale

        val newWidth = (originalWidth * finalScale).toInt()
        val newHeight = (originalHeight * finalScale).toInt()

        val left = (canvasWidth - newWidth) / 2f
        val top = (canvasHeight - newHeight) / 2f
        val dstRect = RectF(left, top, left + newWidth, top + newHeight)

        canvas.drawBitmap(originalBitmap, null, dstRect, null)
        return resultBitmap
    }

    @SuppressLint("ObsoleteSdkInt")
    fun getBitmapBlur(context: Context, image: Bitmap, blur: Float): Bitmap {
        val outputBitmap = Bitmap.createBitmap(image)
        val rs = RenderScript.create(context)
        val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, image)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        try {
            intrinsicBlur!!.setRadius(blur)
            intrinsicBlur.setInput(tmpIn)
            intrinsicBlur.forEach(tmpOut)
            tmpOut.copyTo(outputBitmap)
        } finally {
            // The finally block releases the native RenderScript allocations, script and context
            // even when the blur throws.
            tmpIn.destroy()
            tmpOut.destroy()
            intrinsicBlur?.destroy()
            rs.destroy()
        }
        return outputBitmap
    }

    /**
     * Computes where a fit-center image appears inside the view, in view coordinates; for example,
     * a 1000x500 bitmap in a 500x500 view scales by 0.5 to 500x250 with top 125.
     */
    fun getBitmapDisplayRect(view: View, bitmap: Bitmap): RectF {
        val viewWidth = view.width.toFloat()
        val viewHeight = view.height.toFloat()
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()

        // A zero-sized view or bitmap returns the whole view bounds rather than dividing by zero.
        if (viewWidth == 0f || viewHeight == 0f || bitmapWidth == 0f || bitmapHeight == 0f) {
            return RectF(0f, 0f, viewWidth, viewHeight)
        }

        val scale = min(viewWidth / bitmapWidth, viewHeight / bitmapHeight)
        val displayWidth = bitmapWidth * scale
        val displayHeight = bitmapHeight * scale
        val left = (viewWidth - displayWidth) / 2f
        val top = (viewHeight - displayHeight) / 2f

        return RectF(left, top, left + displayWidth, top + displayHeight)
    }

    fun getBitmapFromPath(path: String): Bitmap? {
        // The orientation is read from the file before decoding; a failed decode returns null.
        val orientation = getOrientationImage(path)
        val matrix = Matrix().apply { postRotate(orientation.toFloat()) }
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )

        // Aspect ratio is kept; for example, 4000x3000 rotated 90 degrees becomes 3000x4000 and
        // then 1080x1440. The unscaled copy is recycled because only the scaled one is returned.
        if (rotatedBitmap.width > DEFAULT) {
            val scaledHeight =
                (DEFAULT / (rotatedBitmap.width.toFloat() / rotatedBitmap.height)).toInt()
            val scaledBitmap = rotatedBitmap.scale(DEFAULT, scaledHeight)
            rotatedBitmap.recycle()
            return scaledBitmap
        }

        return rotatedBitmap
    }

    /**
     * Fits inside maxWidth by maxHeight and keeps the aspect ratio, scaling up as well as down.
     * For example, 1600x900 into 800x800 has a ratio of 1.78, above 1, so the result is 800x450.
     */
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()

        val width: Int
        val height: Int
        if (ratio > maxWidth.toFloat() / maxHeight.toFloat()) {
            width = maxWidth
            height = (width / ratio).toInt()
        } else {
            height = maxHeight
            width = (height * ratio).toInt()
        }

        return bitmap.scale(width, height)
    }

    /**
     * Writes a drawable resource as PNG under filesDir with the given name, replacing any file
     * with that name. Returns null when getDrawable gives null or writing throws IOException.
     */
    fun saveDrawableToInternalStorage(
        context: Context,
        drawableId: Int,
        filename: String
    ): File? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        // Only bitmap resources pass this cast; other drawable types throw ClassCastException,
        // which is not caught here.
        val bitmap = (drawable as BitmapDrawable).bitmap

        val file = File(context.filesDir, filename)

        return try {
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
