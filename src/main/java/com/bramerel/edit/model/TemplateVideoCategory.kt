/*
 * Groups video templates under one category, mapping the JSON keys category_name and
 * video-template onto properties for Gson.
 */
package com.bramerel.edit.model

import com.google.gson.annotations.SerializedName

data class TemplateVideoCategory(
    val id: Int,
    @SerializedName("category_name")
    val categoryName: String,
    val tag: String,
    @SerializedName("video-template")
    val videoTemplates: List<VideoTemplate>,
    val imageFunctionRes: Int = 0,
)
