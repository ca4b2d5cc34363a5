/*
 * Single callback reporting a blur source as a nullable URI string.
 */
package com.bramerel.edit.ui.collage.listener

interface ImageBlurListener {
    fun onImageBlurSelected(uriString: String?)
}
