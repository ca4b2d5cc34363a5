/*
 * Declares one argument-free callback, onCreat, for render listeners to implement.
 */
package com.bramerel.edit.ui.video.customview.interfaces

interface RenderListener {
     fun onCreat()
}
