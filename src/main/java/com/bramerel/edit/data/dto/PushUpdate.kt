/*
 * Holds an app-update notice that Gson fills from the JSON keys named in SerializedName, and that
 * @Parcelize lets Android components pass to each other.
 */
package com.bramerel.edit.data.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key missing
 * from the JSON keeps its default.
 */
@Parcelize
data class PushUpdate(
    @SerializedName("status")
    var status: Boolean = false,
    @SerializedName("required")
    val required: Boolean = false,
    @SerializedName("version_code")
    val version_code: Int = 0,
    @SerializedName("version_name")
    val version_name: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("new_package")
    val new_package: String = "",
    @SerializedName("version_code_required")
    val version_code_required: List<Int> = listOf()
) : Parcelable
