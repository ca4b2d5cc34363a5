/*
 * Value-compared holder of two Int thumbs, a name, an Int type and a status flag.
 */
package com.bramerel.edit.model

data class EditCLipObj(
    var thumb: Int,
    var thumbClick: Int,
    var name: String,
    var type: Int,
    var status: Boolean
)
