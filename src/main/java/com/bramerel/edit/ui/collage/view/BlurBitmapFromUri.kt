/*
 * Decodes an image from a content URI on the IO dispatcher and returns a copy blurred by
 * FilterUtils with the given radius, or null.
 */
package com.bramerel.edit.ui.collage.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bramerel.edit.ui.collage.utils.FilterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollageActivity.loadAndBlurBitmapFromUri(context: Context, uri: Uri, radius: Float): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            // decodeStream returns null for undecodable data, which skips the blur and makes the
            // whole result null.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            bitmap?.let {
                FilterUtils.getBlurImageFromBitmap(context, it, radius)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
