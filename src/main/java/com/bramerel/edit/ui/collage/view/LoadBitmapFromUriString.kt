/*
 * Loads a bitmap from a URI string through Glide by waiting on the request's future inside the IO
 * dispatcher, so the calling coroutine's thread does not wait.
 */
package com.bramerel.edit.ui.collage.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollageActivity.loadBitmapFromUriString(context: Context, uriString: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            val uri = Uri.parse(uriString)
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit()
                .get()
        } catch (e: Exception) {
            // Any load failure is printed and returned as null, which the shown callers pass
            // straight to the grid.
            e.printStackTrace()
            null
        }
    }
}
