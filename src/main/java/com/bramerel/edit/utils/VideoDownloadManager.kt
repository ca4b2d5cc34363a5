/*
 * Runs each download on a new background thread in order: open the connection, check the HTTP
 * status, then stream the body into filesDir/template_videos. Results go back to the main thread
 * through mainHandler. Each failure case posts a DownloadRunnable with its own code. Success goes
 * through finishDownload, which writes the same preferences file that getAllDownloadedVideos
 * reads, so a url counts as downloaded only after its file has been fully written.
 */
package com.bramerel.edit.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

/**
 * Downloads template videos into app storage. The file name is random, so each finished download
 * is recorded as remote url → local path in shared preferences; getAllDownloadedVideos answers
 * from that record for the files that still exist. Every callback runs on the main thread.
 */
object VideoDownloadManager {
    private const val TAG = "VideoDownloadManager"
    private const val PREFS_NAME = "downloaded_videos"
    private const val FOLDER = "template_videos"
    /**
     * The Handler is bound to the main looper, so every posted result and progress update runs on
     * the UI thread whichever thread posts it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A value that isn't a string, or whose file no longer exists, is skipped. Those entries stay
     * in preferences; they are only left out of the returned map.
     */
    fun getAllDownloadedVideos(context: Context): Map<String, String> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.all.mapNotNull { (url, path) ->
            (path as? String)?.takeIf { File(it).exists() }?.let { url to it }
        }.toMap()
    }

    /**
     * A random UUID makes each name unique in practice, so a new download doesn't overwrite an
     * older file.
     */
    fun generateVideoFileName(): String = "video_" + UUID.randomUUID().toString() + ".mp4"

    fun downloadVideoToAppStorage(
        context: Context,
        url: String,
        fileName: String,
        hud: KProgressHUD?,
        callback: DownloadCallback
    ) {
        // The worker and finishDownload use the application context, so the thread does not hold
        // on to the context that was passed in.
        val appContext = context.applicationContext
        // The HUD is shown on the calling thread. On success, finishDownload dismisses it on the
        // main thread.
        hud?.show()
        Thread {
            val connection: HttpURLConnection
            try {
                // openConnection does not contact the server yet. A url that isn't HTTP(S) fails
                // the cast and lands in the generic catch.
                connection = URL(url).openConnection() as HttpURLConnection
            } catch (e: MalformedURLException) {
                mainHandler.post(DownloadRunnable(hud, callback, 2))
                return@Thread
            } catch (e: Exception) {
                mainHandler.post(DownloadRunnable(hud, callback, 0))
                return@Thread
            }
            try {
                // The network round trip happens in connect and responseCode. A status outside
                // 200..299, such as 404, is logged and reported before any file is created.
                connection.connect()
                if (connection.responseCode !in 200..299) {
                    Log.e(TAG, "HTTP ${connection.responseCode} for $url")
                    mainHandler.post(DownloadRunnable(hud, callback, 1))
                    return@Thread
                }
            } catch (e: IOException) {
                Log.e(TAG, "Connection failed for $url", e)
                mainHandler.post(DownloadRunnable(hud, callback, 0))
                connection.disconnect()
                return@Thread
            }
            // mkdirs returns false when the folder already exists, and its result is not checked.
            val folder = File(appContext.filesDir, FOLDER).apply { mkdirs() }
            val file = File(folder, fileName)
            try {
                // contentLength is -1 when the server sends no length; progress then stays at 0
                // until the download completes.
                val total = connection.contentLength
                var done = 0L
                var lastProgress = -1
                connection.inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(8192)
                        var count: Int
                        while (input.read(buffer).also { count = it } != -1) {
                            output.write(buffer, 0, count)
                            done += count
                            // done is a Long, so done * 100 doesn't overflow. With an Int it would
                            // overflow beyond about 21,474,836 bytes. For example, 2,500,000 of
                            // 10,000,000 bytes gives 25.
                            val progress = if (total > 0) (done * 100 / total).toInt() else 0
                            // Only whole-percent changes are posted, which means at most about 101
                            // posts per download rather than one per 8 KB chunk.
                            if (progress != lastProgress) {
                                lastProgress = progress
                                mainHandler.post { reportProgress(callback, progress) }
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                Log.e(TAG, "Writing $file failed", e)
                // The partial file is deleted, so it is never recorded or offered later.
                file.delete()
                mainHandler.post(DownloadRunnable(hud, callback, 3))
                return@Thread
            } finally {
                // This disconnects after both a finished download and a write failure.
                connection.disconnect()
            }
            // Recording runs on the main thread after both streams have closed.
            mainHandler.post { finishDownload(file, appContext, url, callback, hud) }
        }.start()
    }

    @JvmStatic
    fun reportProgress(callback: DownloadCallback, progress: Int) {
        callback.onProgress(progress)
    }

    /**
     * Records url → file so later lookups find the download, then reports the local path.
     */
    @JvmStatic
    fun finishDownload(file: File, context: Context, url: String, callback: DownloadCallback, hud: KProgressHUD?) {
        // apply writes to disk asynchronously, but the new value is visible to
        // getAllDownloadedVideos at once. Downloading the same url again replaces the stored path,
        // and the older file stays on disk.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(url, file.absolutePath).apply()
        hud?.dismiss()
        callback.onCompleted(file.absolutePath)
    }

    /**
     * The four failure entry points end the same way: the HUD is dismissed and onFailed is called
     * without a reason.
     */
    @JvmStatic
    fun onHttpError(hud: KProgressHUD?, callback: DownloadCallback) = fail(hud, callback)

    @JvmStatic
    fun onResponseError(hud: KProgressHUD?, callback: DownloadCallback) = fail(hud, callback)

    @JvmStatic
    fun onInvalidUrl(hud: KProgressHUD?, callback: DownloadCallback) = fail(hud, callback)

    @JvmStatic
    fun onWriteError(hud: KProgressHUD?, callback: DownloadCallback) = fail(hud, callback)

    private fun fail(hud: KProgressHUD?, callback: DownloadCallback) {
        hud?.dismiss()
        callback.onFailed()
    }
}
