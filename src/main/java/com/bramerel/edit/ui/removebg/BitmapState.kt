/*
 * Pairs the resized input image with its background-removed result.
 */
package com.bramerel.edit.ui.removebg

import android.graphics.Bitmap

data class BitmapState(
    val originalBitmap: Bitmap,
    val workingBitmap: Bitmap
)
