/*
 * Lists the states of a template download; every state except Idle carries its template id.
 */
package com.bramerel.edit.ui.video.viewmodel

sealed class DownloadState {
    object Idle : DownloadState()
    data class Progress(val templateId: Long, val progress: Int) : DownloadState()
    data class Completed(val templateId: Long) : DownloadState()
    data class Failed(val templateId: Long, val error: String) : DownloadState()
}
