/*
 * Gson maps the JSON strings "Try" and "Use" to these two constants.
 */
package com.bramerel.edit.model

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("Try") TRY,
    @SerializedName("Use") USE
}
