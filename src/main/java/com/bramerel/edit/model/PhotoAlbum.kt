/*
 * Groups an album name, its image list and a thumbnail Uri.
 */
package com.bramerel.edit.model

import android.net.Uri

data class PhotoAlbum(
    val name: String,
    var images: List<PhotoMediaImage>,
    val thumbnailUri: Uri
)
