/*
 * Connects the slideshow player to the activity's seek bar, time display and music. Progress
 * updates move the seek bar only while the user is not dragging it. The total frame count is
 * computed once from the renderer's slides and cached on the activity. Seeking maps a frame number
 * to a slide index and blend value for the GL view. When music is attached, seeking also sets the
 * matching audio time. The top-level helpers at the end touch views and run only inside
 * runOnUiThread.
 */
package com.bramerel.edit.ui.video.view

import com.bramerel.edit.R
import com.bramerel.edit.ui.video.customview.interfaces.SlideShowListener

/**
 * SlideShowListener implementation for SlideShowActivity.
 * Forwards playback state updates to the UI thread.
 */
internal class SlideShowListenerImpl(private val activity: SlideShowActivity) : SlideShowListener {

    override fun onProgress(progress: Int) {
        // Skipping updates during a drag keeps the thumb where the user holds it.
        if (!activity.isDraggingSeekBar) {
            activity.runOnUiThread(Runnable { updateProgress(activity, progress) })
        }
    }

    override fun onPlay() {
        activity.runOnUiThread(Runnable { showPlayState(activity) })
    }

    override fun getTotalFrames(): Int {
        // Zero marks the count as not yet computed. If the slides sum to zero frames, the count is
        // recomputed on every call.
        if (activity.totalFrames == 0) {
            var total = 0
            for (obj in activity.glView?.render?.imageSlides!!) {
                // Each slide adds its duration times fps, truncated. For example, 2.5 at 30 fps
                // adds 75 frames. If glView is null, fps falls back to 1.0.
                total += (obj.timeDuration * (activity.glView?.fps ?: 1.0F)).toInt()
            }
            activity.totalFrames = total
            activity.runOnUiThread(Runnable { updateSeekBarMax(activity) })
        }
        return activity.totalFrames
    }

    override fun onPause() {
    }

    override fun seekTo(progress: Int) {
        val (imageIndex, frameInImage) = activity.calculatePositionFromProgress(progress)
        val blendValue = activity.calculateBlendValue(frameInImage, imageIndex)
        activity.glView?.nextTime(imageIndex, blendValue, progress)
        if (activity.glView?.mediaPlay != null && activity.glView?.audioObject != null) {
            val totalMs = activity.calculateTotalDuration()
            // The frame position is scaled to milliseconds. For example, frame 150 of 300 with a
            // 10000 ms total gives 5000 ms.
            val timeMillis = (progress.toFloat() / activity.totalFrames.toFloat()) * totalMs
            activity.glView?.currentTimeMusic = timeMillis.toLong()
            activity.glView?.let {
                // The audio's timeStart offset is added so that the player seeks within the
                // trimmed part of the track, in whole milliseconds.
                val current = (it.currentTimeMusic + it.audioObject!!.timeStart).toInt()
                it.mediaPlay?.seekTo(current)
            }
        }
    }

}

private fun showPlayState(activity: SlideShowActivity) {
    activity.binding.imgPlay.setImageResource(R.drawable.ic_play)
    activity.musicFragment.playOrPauseLottie(false)
}

private fun updateProgress(activity: SlideShowActivity, progress: Int) {
    activity.binding.seekBar.setProgress(progress)
    activity.updateTimeDisplay(progress)
}

private fun updateSeekBarMax(activity: SlideShowActivity) {
    activity.binding.seekBar.setMax(activity.totalFrames)
}
