package com.google.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The survey kept as JSON under the remote-config key of ProxSurveyConfig. Every field has a
 * default, so Gson keeps it for a missing key.
 */
@Keep
data class ConfigSurvey(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("question")
    val question: String = "",
    @SerializedName("answers")
    val answers: List<String> = listOf()
)
