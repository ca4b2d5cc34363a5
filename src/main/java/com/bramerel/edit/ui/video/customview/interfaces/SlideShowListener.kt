/*
 * Playback control contract: report the total frame count, play, pause, seek to a position and
 * report progress.
 */
package com.bramerel.edit.ui.video.customview.interfaces

interface SlideShowListener {
     fun getTotalFrames(): Int
     fun onPlay()
     fun onPause()
     fun seekTo(progress: Int)
     fun onProgress(progress: Int)
}
