/*
 * Reports video generation progress, then either a result path or failure.
 */
package com.bramerel.edit.ui.video.customview.interfaces

interface ListenerGenerateVideo {
     fun onProgress(progress: Int)
     fun onSuccess(path: String)
     fun onFail()
}
