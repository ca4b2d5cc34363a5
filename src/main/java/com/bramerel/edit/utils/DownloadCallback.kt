/*
 * Listener contract for progress updates, a failure signal, and completion with a local URI.
 */
package com.bramerel.edit.utils

interface DownloadCallback{
    fun onProgress(progress:Int)
    fun onFailed()
    fun onCompleted(localUri:String)
}
