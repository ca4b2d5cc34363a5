/*
 * Image Uri with a mutable selectedCount starting at zero; equality and hash include the count.
 */
package com.bramerel.edit.model

import android.net.Uri

data class PhotoImageItem(val uri: Uri, var selectedCount: Int = 0)
