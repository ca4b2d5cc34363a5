/*
 * Mutable record for one filter entry: preview path, optional thumbnail, resource id, name, type
 * and status.
 */
package com.bramerel.edit.model

data class FilterObj(
    var pathPreview: String,
    var thumb: String?,
    var resFragment: Int,
    var name: String,
    var type: Int,
    var status: Boolean
)
