/*
 * Sealed set of template download states: idle, progress for a template id, completion, or failure
 * with an error message.
 */
package com.bramerel.edit.ui.template.viewmodel

sealed class DownloadState {
    object Idle : DownloadState()
    data class Progress(val templateId: Long, val progress: Int) : DownloadState()
    data class Completed(val templateId: Long) : DownloadState()
    data class Failed(val templateId: Long, val error: String) : DownloadState()
}
