/*
 * Gson-mapped background-removal result pairing the processed image URL with the original.
 */
package com.bramerel.edit.data.model

import com.google.gson.annotations.SerializedName

data class PhotoRemoveBg(
    var id: Long,
    @SerializedName("img_after")
    var imgAfterUrl: String,
    @SerializedName("img_before")
    var imgBeforeUrl: String
)
