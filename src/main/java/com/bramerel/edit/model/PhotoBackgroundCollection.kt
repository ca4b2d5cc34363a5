/*
 * Groups collage grid backgrounds into a named collection with a type, a thumbnail and a mutable
 * download flag.
 */
package com.bramerel.edit.model

import com.bramerel.edit.data.model.PhotoCollageGridBackground

data class PhotoBackgroundCollection(
    val id: Int,
    val name: String,
    val type: Int = 0,
    val thumbUrl: String = "",
    val items: List<PhotoCollageGridBackground> = emptyList(),

    var isDownload: Boolean = false
)
