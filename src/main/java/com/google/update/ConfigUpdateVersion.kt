package com.google.update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The update notice kept as JSON under the remote-config key of PushUpdateConfig. Every field has
 * a default, so Gson keeps it for a missing key.
 */
@Keep
data class ConfigUpdateVersion(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("required")
    val required: Boolean = false,
    @SerializedName("version_code")
    val versionCode: Int = 0,
    @SerializedName("version_name")
    val versionName: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("new_package")
    val newPackage: String = "",
    @SerializedName("version_code_required")
    val versionCodeRequired: List<Int> = listOf()
)
