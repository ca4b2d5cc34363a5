/*
 * Immutable pairing of an integer drawable value with a title string.
 */
package com.bramerel.edit.model

data class PhotoGradientModel(val drawable: Int, val title: String)
