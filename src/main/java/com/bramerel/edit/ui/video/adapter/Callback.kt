/*
 * Receives template actions: try with a DownloadCallback, use, and a finished download's local
 * URI.
 */
package com.bramerel.edit.ui.video.adapter

import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.utils.DownloadCallback

interface Callback {
    fun onClickTry(videoTemplate: VideoTemplate, callback: DownloadCallback)
    fun onClickUse(videoTemplate: VideoTemplate)
    fun onDownloadSuccess(videoTemplate: VideoTemplate, localUri: String)
}
