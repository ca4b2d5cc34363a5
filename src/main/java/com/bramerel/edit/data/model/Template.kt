/*
 * Parcelable, Gson-mapped template that can travel in Android bundles; unlike PhotoTemplate, its
 * tier has no default.
 */
package com.bramerel.edit.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Template(
    var id: Long,
    @SerializedName("img_thumb")
    var thumbUrl: String,
    var name: String? = null,
    @SerializedName("number_image")
    var numberImage: Int = 0,
    var source: String = "",
    var status: String? = null,
    var tier: String?
): Parcelable {
    /**
     * Exact match only: a null or differently cased tier counts as not premium.
     */
    val isPremium get() = tier == "premium"
}
