/*
 * Mutable pairing of a bitmap with its Uri; origin Uri and filter id default to null.
 */
package com.bramerel.edit.model

import android.graphics.Bitmap
import android.net.Uri

data class PhotoEditStackData(
    var bitmap: Bitmap,
    var uri: Uri,
    var originUri: Uri? = null,
    var filterId: Long? = null
)
