/*
 * Closes the progress dialog when the renderer reports creation and, if a video URL is set, queues
 * the video overlay setup through the GL view; while exporting it does nothing at all.
 */
package com.bramerel.edit.ui.video.view

import android.util.Log
import com.bramerel.edit.ui.video.customview.interfaces.RenderListener

internal class RenderListenerImpl(private val activity: SlideShowActivity) : RenderListener {

    override fun onCreat() {
        if (activity.isExport) return
        activity.dialogProgress.dismiss()
        Log.d("SlideShowDebug", "slide: " + activity.urlVideo)
        // An empty URL means there is no overlay video to attach.
        if (activity.urlVideo.length > 0) {
            activity.glView?.queueEvent(Runnable {
                applyVideoOverlay(activity)
            })
        }
    }

    companion object {
        private fun applyVideoOverlay(activity: SlideShowActivity) {
            setupVideoOverlayOnCreate(activity)
        }

        private fun setupVideoOverlayOnCreate(activity: SlideShowActivity) {
            activity.glView?.render?.setupVideoOverlay(activity.urlVideo)
        }
    }
}
