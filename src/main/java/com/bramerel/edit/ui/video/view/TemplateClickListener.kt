/*
 * Handles template choices by changing the GL renderer's video overlay through glView.queueEvent.
 * Picking a template sets its local URI as the overlay. Picking "none" logs the
 * "Template_Click_None" analytics event and sets the overlay to null. All overlay work goes
 * through the private companion helpers, which take a nullable URI.
 */
package com.bramerel.edit.ui.video.view

import com.bramerel.edit.ui.video.view.toolfragment.OnClickTemplateVideo
import com.bramerel.edit.utils.logFirebaseEvent

internal class TemplateClickListener(private val activity: SlideShowActivity) : OnClickTemplateVideo {
    override fun onClick(localUri: String) {
        // The URI is captured by the queued Runnable and applied later, when the GL view runs the
        // event.
        activity.glView?.queueEvent(Runnable {
            applyTemplateOverlay(activity, localUri)
        })
    }

    override fun onClickNonTemplate() {
        logFirebaseEvent("Template_Click_None")
        activity.glView?.queueEvent(Runnable {
            clearVideoOverlay(activity)
        })
    }

    companion object {
        private fun clearVideoOverlay(activity: SlideShowActivity) {
            clearVideoOverlayBody(activity)
        }

        private fun applyTemplateOverlay(activity: SlideShowActivity, localUri: String?) {
            applyTemplateOverlayBody(activity, localUri)
        }

        private fun applyTemplateOverlayBody(activity: SlideShowActivity, localUri: String?) {
            activity.glView?.render?.setupVideoOverlay(localUri)
        }

        private fun clearVideoOverlayBody(activity: SlideShowActivity) {
            // Passing null to setupVideoOverlay is this class's way of removing the overlay.
            activity.glView?.render?.setupVideoOverlay(null)
        }
    }
}
