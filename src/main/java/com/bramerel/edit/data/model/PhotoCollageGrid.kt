/*
 * Holds one collage grid entry parsed from JSON; Gson maps the img_thumb and img_source keys onto
 * the two URL fields.
 */
package com.bramerel.edit.data.model

import com.google.gson.annotations.SerializedName

data class PhotoCollageGrid(var id: Long,

                            @SerializedName("img_thumb")
                            var thumbUrl: String,
                            @SerializedName("img_source")
                            var sourceUrl: String,
var type: Int)
