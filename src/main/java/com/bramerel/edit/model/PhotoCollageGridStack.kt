/*
 * Immutable data class holding one snapshot of collage settings: layout, border, stroke, corner
 * radius, ratio, background choice, image URIs and filter ids.
 */
package com.bramerel.edit.model

data class PhotoCollageGridStack(
    val layout: Int,
    val borderWidth: Float,
    val strokeWidth: Float,
    val cornerRadius: Float,
    val ratio: Int,
    val backgroundMode: Int,
    val idBackground: Int,
    val idBackgroundCollection: Int,
    val imageUris: List<String>,
    val imageFilter: List<Long>,
    val blurStorage: Int,
    val idImageReplace: Int,
    val idImageFilter: Int
)
