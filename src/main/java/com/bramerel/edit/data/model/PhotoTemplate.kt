/*
 * Describes one photo template deserialized by Gson; snake_case JSON keys map to the thumbnail URL
 * and image count fields.
 */
package com.bramerel.edit.data.model

import com.google.gson.annotations.SerializedName

data class PhotoTemplate(
    var id: Long,
    @SerializedName("img_thumb")
    var thumbUrl: String,
    var name: String? = null,
    @SerializedName("number_image")
    var numberImage: Int = 0,
    var source: String = "",
    var status: String? = null,
    var tier: String? = null
)
