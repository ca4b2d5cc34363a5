/*
 * Parcelable model grouping templates under an id and name; Gson maps the img_thumb JSON key onto
 * thumbUrl.
 */
package com.bramerel.edit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemplateCollection(
    var id: Long,
    @SerializedName("img_thumb")
    var thumbUrl: String,
    var name: String,
    var templates: List<Template>
) : Parcelable
