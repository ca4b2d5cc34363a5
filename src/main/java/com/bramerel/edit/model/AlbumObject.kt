/*
 * Parcelize makes albums Parcelable so they can travel in Intents or Bundles, and as a plain class
 * they compare by reference.
 */
package com.bramerel.edit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AlbumObject(
    var idAlbum: String, var nameAlbum: String, var path: String,
    var status: Boolean, var imageLength: Int, var selectPos: Int? = null,
    var avatar: String? = null,
    var isSample: Boolean? = false
) : Parcelable
