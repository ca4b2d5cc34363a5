/*
 * Mutable record pairing an ImageSlideObj with an integer index.
 */
package com.bramerel.edit.model

data class ImageSlideBackup(
    var index: Int,
    var imageSlide: ImageSlideObj
)
