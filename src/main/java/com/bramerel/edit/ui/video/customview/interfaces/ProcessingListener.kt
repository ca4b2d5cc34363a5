/*
 * Single callback through which video processing reports an integer progress value.
 */
package com.bramerel.edit.ui.video.customview.interfaces

interface ProcessingListener {
    fun progressVideo(progress: Int)
}
