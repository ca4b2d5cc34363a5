/*
 * Bundles trending content parsed from JSON: one background-removal entry plus lists of collage
 * grids and templates, read from the feature_removebg, feature_collagegrid and templates keys.
 */
package com.bramerel.edit.data.model

import com.google.gson.annotations.SerializedName

data class PhotoHomeTrending(@SerializedName("feature_removebg")
                             var photoRemoveBg: PhotoRemoveBg,

                             @SerializedName("feature_collagegrid")
                             var photoCollageGrids: List<PhotoCollageGrid>,

                             @SerializedName("templates")
var photoTemplates: List<PhotoTemplate>)
