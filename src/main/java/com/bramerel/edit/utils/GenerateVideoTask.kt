/*
 * Renders a list of slides into a video file and can add an audio track to it with FFmpeg,
 * reporting progress and the result to a listener and an export dialog. generate shows the dialog
 * and launches a coroutine on Main, tied to a private Job, that runs generateVideo on the IO
 * dispatcher. generateVideo hands this task to VideoUtils, and the progressVideo callback forwards
 * progress to the UI. With audio, the silent render goes to a temp folder, the audio is copied
 * from assets to cache, and mergeSound writes the final file to the video folder. cancel and
 * onDestroy cancel the Job that every coroutine launched from this scope belongs to.
 */
package com.bramerel.edit.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.bramerel.edit.model.AudioObject
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.video.customview.gl.renders.RenderGL
import com.bramerel.edit.ui.video.customview.interfaces.ListenerGenerateVideo
import com.bramerel.edit.ui.video.customview.interfaces.ProcessingListener
import com.bramerel.edit.ui.video.view.dialog.ExportingDialog
import java.io.File
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GenerateVideoTask(
    var context: Context,
    var activity: Activity,
    private val name: String,
    private val arrImageSlide: ArrayList<ImageSlideObj>,
    private val renderer: RenderGL,
    internal val listener: ListenerGenerateVideo,
    private val audioObject: AudioObject?,
) : ProcessingListener, CoroutineScope {

    /**
     * Parent of every coroutine this scope launches. Once it is cancelled, any later launch starts
     * already cancelled, so an instance cannot be reused after cancel or onDestroy.
     */
    private val job = Job()
    /**
     * Set in generate and cleared in onDestroy, while coroutines read it later; the null-checked
     * calls tolerate it being cleared in between.
     */
    @Volatile
    var mProgressExportDialog: ExportingDialog? = null

    suspend fun generateVideo(width: Int, height: Int): String {
        Log.d("videolog", "Generating video with width=$width, height=$height")
        // A null object and an empty path are treated the same: the render is already the final
        // file. Otherwise it is only an intermediate input for the merge.
        val outputVideoPath = if (audioObject?.audioPath.isNullOrEmpty()) {
            Utils.createVideo(Constants.Path.FOLDER_VIDEO, name)
        } else {
            Utils.createVideo(Constants.Path.FOLDER_TEMP, name)
        }
        Log.d("videolog", "Video will be saved at: $outputVideoPath")
        val videoUtils = VideoUtils(
            outputVideoPath,
            arrImageSlide,
            renderer,
            width,
            height,
            this@GenerateVideoTask
        )
        videoUtils.makeVideo()
        // Returning here also smart-casts audioObject to non-null for the code below.
        if (audioObject == null) {
            Log.d("videolog", "No audio to merge. Video generation complete.")
            return outputVideoPath
        }
        if (audioObject.audioPath.isNullOrEmpty()) {
            Log.d("videolog", "No audio to merge. Video generation complete.")
            return outputVideoPath
        }
        val audioPath = audioObject.audioPath ?: ""
        // A null result becomes an IOException, which generate catches and reports through
        // listener.onFail.
        val audio = AssetReader.copyAudioFromAssetsToCache(context, audioPath)

        if (audio == null) {
            Log.e("videolog", "Failed to copy audio from assets.")
            throw IOException("Failed to copy audio from assets")
        }
        // Final destination of the merge; the temp render at outputVideoPath is the FFmpeg input.
        val outputPath = Utils.createVideo(Constants.Path.FOLDER_VIDEO, name)
        Log.e("videolog", "Merging audio. Output video will be saved at: $outputPath")

        // Suspends until the asynchronous FFmpeg callback fires: the merged path on success, an
        // exception on failure.
        return suspendCancellableCoroutine { continuation ->
            mergeSound(audio, outputVideoPath, outputPath) { success ->
                if (success) {
                    Log.d("videolog", "Audio merged successfully.")
                    continuation.resume(outputPath, null)
                } else {
                    Log.e("videolog", "Failed to merge audio.")
                    continuation.resumeWithException(IOException("Failed to merge audio"))
                }
            }
        }
    }

    /**
     * Calls onFinish once per call: false right away for a missing audio file or a thrown
     * exception, otherwise from FFmpeg's asynchronous completion callback.
     */
    private fun mergeSound(
        audio: String,
        output: String,
        outputPath: String,
        onFinish: (Boolean) -> Unit
    ) {
        Log.e("Muxing", "muxing: $audio")
        Log.e("Muxing", "muxing: $output")
        Log.e("Muxing", "muxing: $outputPath")
        try {
            val audioFile = File(audio)
            if (!audioFile.exists()) {
                Log.e("videolog", "Audio file does not exist: $audio")
                onFinish(false)
                return
            }

            // Copies the video stream without re-encoding and takes the first video stream of
            // input 0 and the first audio stream of input 1. -shortest cuts the output at the
            // shorter stream, so a 10 s video with 30 s of audio yields 10 s.
            val command = arrayOf(
                "-y",
                "-i", output, //video
                "-i", audio, // audio
                "-c:v", "copy",
                "-map", "0:v:0",
                "-map", "1:a:0",
                "-shortest",
                outputPath
            )
            Log.d("videolog", "FFmpeg command: ${command.toString().trim()}")
            FFmpegKit.executeWithArgumentsAsync(
                command
            ) { session -> onMuxingResult(onFinish, session) }
        } catch (e: Exception) {
            Log.e("videolog", "Error merging sound: ${e.message}", e)
            onFinish(false)
        }
    }

    companion object {
        /**
         * Only a success return code reports true; an error or a cancelled session both report
         * false.
         */
        private fun onMuxingResult(function: (Boolean) -> Unit, session: FFmpegSession) {
            if (ReturnCode.isSuccess(session.returnCode)) {
                Log.d("Muxing", "onSuccess")
                function(true)
            } else {
                Log.d("Muxing", "onFailure: ${session.failStackTrace}")
                function(false)
            }
        }
    }

    fun cancel() {
        job.cancel()
    }

    /**
     * The dialog is shown before work starts. The success and failure paths both notify the
     * listener and dismiss the dialog on Main.
     */
    fun generate(width: Int, height: Int) {
        mProgressExportDialog = ExportingDialog.newInstance(context, arrImageSlide, activity)
        mProgressExportDialog?.show()
        launch {
            try {
                // Moves the rendering and the wait for the merge off the Main thread that launch
                // defaults to.
                val outputPath = withContext(Dispatchers.IO) {
                    generateVideo(width, height)
                }
                withContext(Dispatchers.Main) {
                    listener.onSuccess(outputPath)
                    mProgressExportDialog?.dismiss()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Log.e("exportlog", "Error generating video: ${e.message}")
                    listener.onFail()
                    mProgressExportDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Main as the default dispatcher, plus job, so cancelling job stops everything launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun onDestroy() {
        // Skips dismissing once the activity is finishing or destroyed, since its window may
        // already be gone.
        if (!activity.isFinishing && !activity.isDestroyed) {
            mProgressExportDialog?.dismiss()
        }
        mProgressExportDialog = null
        job.cancel()
    }

    /**
     * Moves to Main so the listener and dialog are updated on the UI thread, whichever thread
     * reports progress. Each report is a child of job, so reports stop once job is cancelled.
     */
    override fun progressVideo(progress: Int) {
        launch(Dispatchers.Main) {
            listener.onProgress(progress)
            mProgressExportDialog?.setProgress(progress)
        }
    }
}
