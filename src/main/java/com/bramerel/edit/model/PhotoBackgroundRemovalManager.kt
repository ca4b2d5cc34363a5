/*
 * Removes image backgrounds with ML Kit's on-device segmenters, using either of two independent
 * suspend paths. The selfie path turns a per-pixel confidence mask into alpha, and the subject
 * path returns the library's foreground bitmap. Each call builds its own segmenter, runs it on the
 * IO dispatcher and closes it afterwards, so calls share no state. On an exception, the input
 * bitmap is returned unchanged.
 */
package com.bramerel.edit.model

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions
import com.bramerel.edit.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class PhotoBackgroundRemovalManager(
    private val context: Context
) {


    /**
     * The result is sized to the mask, and each pixel keeps the input's RGB while taking its alpha
     * from the mask.
     */
    suspend fun removeBackgroundWithSelfieSegmenter(
        bitmap: Bitmap
    ): Bitmap = withContext(Dispatchers.IO) {
        val options = SelfieSegmenterOptions.Builder()
            .setDetectorMode(2)
            .build()
        val segmenter = Segmentation.getClient(options)
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        try {
            // await suspends until the Task finishes, and a failed task throws into the catch
            // below.
            val mask = segmenter.process(inputImage).await()
            val maskBuffer = mask.buffer

            // Create new bitmap with alpha channel
            val maskWidth = mask.width
            val maskHeight = mask.height
            val resultBitmap = Bitmap.createBitmap(
                maskWidth,
                maskHeight,
                Bitmap.Config.ARGB_8888
            )

            // Apply mask to create transparent background
            for (y in 0 until maskHeight) {
                for (x in 0 until maskWidth) {
                    // Each float read advances the buffer, so the nested loops consume the mask
                    // row by row, one value per pixel.
                    val maskValue = maskBuffer.float
                    // A confidence of 0.5 gives alpha 127 after truncation, and 1.0 gives an
                    // opaque 255.
                    val alpha = (maskValue * 255).toInt()
                    val pixel = bitmap.getPixel(x, y)
                    // The alpha replaces the top byte, and masking with 0x00FFFFFF keeps the red,
                    // green and blue.
                    val resultPixel = (alpha shl 24) or (pixel and 0x00FFFFFF)
                    resultBitmap.setPixel(x, y, resultPixel)
                }
            }
            resultBitmap
        } catch (e: Exception) {
            // Toast must be shown on the main thread, hence the switch away from IO.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    context.getString(R.string.bg_removal_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
            bitmap
        } finally {
            // This runs on success and on failure, so every call releases its segmenter.
            segmenter.close()
        }
    }


    suspend fun removeBackgroundWithSubjectSegmenter(
        bitmap: Bitmap
    ): Bitmap = withContext(Dispatchers.IO) {
        val options = SubjectSegmenterOptions.Builder()
            .enableForegroundBitmap()
            .build()
        val segmenter = SubjectSegmentation.getClient(options)
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        try {
            val result = segmenter.process(inputImage).await()
            // A null foreground falls back to the input, and this path shows no toast on failure.
            result.foregroundBitmap ?: bitmap
        } catch (e: Exception) {
            bitmap
        } finally {
            segmenter.close()
        }
    }
}
