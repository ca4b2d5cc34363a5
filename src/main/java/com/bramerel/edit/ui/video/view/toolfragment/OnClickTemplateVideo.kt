/*
 * onClick carries the local path of the chosen video, and onClickNonTemplate means no overlay.
 */
package com.bramerel.edit.ui.video.view.toolfragment

/**
 * Overlay choice from the template tab: a downloaded template video, or none.
 */
interface OnClickTemplateVideo {
    fun onClick(localUri: String)
    fun onClickNonTemplate()
}
