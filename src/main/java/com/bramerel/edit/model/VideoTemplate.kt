/*
 * Describes one video template, with Gson reading template_name into templateName; status defaults
 * to TRY, while isSelect and localUri are mutable and start as false and null.
 */
package com.bramerel.edit.model

import com.google.gson.annotations.SerializedName

data class VideoTemplate(
    val id: Int,
    @SerializedName("template_name")
    val templateName: String,
    val type: String,
    val thumb: String,
    val video: String,
    val tag: String,
    val status: Status = Status.TRY,
    var isSelect: Boolean = false,
    var localUri: String? = null
)
