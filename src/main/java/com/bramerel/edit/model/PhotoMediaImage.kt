/*
 * Pairs an image Uri with its album and mutable selection and visibility state.
 */
package com.bramerel.edit.model

import android.net.Uri

data class PhotoMediaImage(val uri: Uri, val album: String, var selectedCount: Int = 0, val isCamera: Boolean = false, var isShow : Boolean = true)
