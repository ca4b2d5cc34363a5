/*
 * Single callback reporting a colour as a nullable colour string.
 */
package com.bramerel.edit.ui.collage.listener

interface BrushColorListener {
    fun onColorChanged(color: String?)
}
