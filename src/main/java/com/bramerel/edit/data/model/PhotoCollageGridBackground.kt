/*
 * Holds one grid background parsed from JSON; beyond the grid model it adds a name, and it reads
 * its full image from the source key.
 */
package com.bramerel.edit.data.model

import com.google.gson.annotations.SerializedName

data class PhotoCollageGridBackground(var id: Long,

                                      var name: String,

                                      @SerializedName("img_thumb")
                                      var thumbUrl: String,
                                      @SerializedName("source")
                                      var sourceUrl: String,
var type: Int)
