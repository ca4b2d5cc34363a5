/*
 * Prepares an image for background editing in a coroutine tied to the ViewModel's lifetime.
 * processImage sets the processing flag, scales the input on a background dispatcher and tries two
 * segmentation methods with fallbacks on the IO dispatcher. It then publishes both bitmaps and
 * clears the flag on the main thread.
 */
package com.bramerel.edit.ui.removebg

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.edit.model.PhotoBackgroundRemovalManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditBackgroundViewModel : ViewModel() {
    
    // LiveData for bitmap states
    private val _bitmapState = MutableLiveData<BitmapState>()
    val bitmapState: LiveData<BitmapState> = _bitmapState

    private val _isProcessing = MutableLiveData<Boolean>()
    val isProcessing: LiveData<Boolean> = _isProcessing

    fun processImage(
        context: Context,
        originalBitmap: Bitmap,
        maxWidth: Int,
        maxHeight: Int
    ) {
        viewModelScope.launch {
            _isProcessing.value = true

            val resizedBitmap = withContext(Dispatchers.Default) {
                resizeBitmap(originalBitmap, maxWidth, maxHeight)
            }

            // Try Subject segmentation first; if it fails or returns the input unchanged,
            // fall back to Selfie segmentation, and finally to the resized bitmap.
            val bgRemovalManager = PhotoBackgroundRemovalManager(context)
            // If the subject segmenter throws or returns a bitmap equal to its input, the selfie
            // segmenter is tried. If that also throws, the unmodified resized bitmap is used, so
            // an exception from either segmenter never escapes this block.
            val workingBitmap = withContext(Dispatchers.IO) {
                try {
                    val subjectBitmap = bgRemovalManager.removeBackgroundWithSubjectSegmenter(resizedBitmap)
                    if (subjectBitmap != resizedBitmap) {
                        subjectBitmap
                    } else {
                        bgRemovalManager.removeBackgroundWithSelfieSegmenter(resizedBitmap)
                    }
                } catch (_: Exception) {
                    try {
                        bgRemovalManager.removeBackgroundWithSelfieSegmenter(resizedBitmap)
                    } catch (_: Exception) {
                        resizedBitmap
                    }
                }
            }

            // The resized copy, not the caller's bitmap, is stored as originalBitmap.
            _bitmapState.value = BitmapState(
                originalBitmap = resizedBitmap,
                workingBitmap = workingBitmap
            )

            _isProcessing.value = false
        }
    }

    /**
     * Resize bitmap để vừa khung maxWidth x maxHeight, giữ nguyên tỉ lệ
     */
    private fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // Fits the image inside the box while keeping its aspect ratio, scaling up as well as
        // down. For example, 4000x3000 into 1080x1920 has ratio 1.33, above 0.56, giving 1080x810;
        // 1000x2000 has ratio 0.5, giving 960x1920.
        val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val maxRatio = maxWidth.toFloat() / maxHeight.toFloat()

        val (newWidth, newHeight) = if (ratio > maxRatio) {
            maxWidth to (maxWidth / ratio).toInt()
        } else {
            (maxHeight * ratio).toInt() to maxHeight
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }
}
