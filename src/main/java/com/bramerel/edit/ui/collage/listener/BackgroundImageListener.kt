/*
 * Single callback reporting a new background as a nullable URI string.
 */
package com.bramerel.edit.ui.collage.listener

interface BackgroundImageListener {
    fun onBackgroundChanged(uri: String?)
}
