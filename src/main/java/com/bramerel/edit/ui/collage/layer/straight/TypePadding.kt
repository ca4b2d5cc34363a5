/*
 * Mutable pair of a padding value and an inner flag, defaulting to 0f and false.
 */
package com.bramerel.edit.ui.collage.layer.straight

data class TypePadding(var padding: Float = 0f, var isInner: Boolean = false)
