/*
 * Describes one filter parsed from JSON, with category, image, blend mode and alpha fields.
 */
package com.bramerel.edit.data.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers that omit the image, mode, alpha or type arguments get these defaults;
 * defaultAlpha is a String, so numeric use needs parsing.
 */
data class PhotoFilter(val id: Long,
                       val name: String,
                       @SerializedName("category_name")
                       var categoryName: String,

                       @SerializedName("img_thumb")
                       var thumbUrl: String = "https://i.imgur.com/16PagYx.jpeg",

                       @SerializedName("source")
                       var sourceUrl: String = "https://i.imgur.com/16PagYx.jpeg",
                       var mode: String = "OVERLAY",
                       @SerializedName("default_alpha")
                       var defaultAlpha: String = "70",
var type: Int = 0
)
