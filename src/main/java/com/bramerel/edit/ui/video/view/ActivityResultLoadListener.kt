/*
 * Applies the result of a bitmap-loading job to SlideShowActivity. While loading, progress values
 * rewrite the progress dialog text. On success it refreshes the clip list, hands the slides and
 * bitmaps to the activity and appends any added paths. It then copies the renderer's slide and
 * image lists back into the activity and closes the dialog. When a video URL is set, it queues the
 * overlay setup on the GL view. Failure is ignored.
 */
package com.bramerel.edit.ui.video.view

import android.graphics.Bitmap
import android.util.Log
import com.bramerel.edit.R
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.video.customview.interfaces.LoadBitmapListener

internal class ActivityResultLoadListener(
    private val activity: SlideShowActivity,
    private val arrAddPath: ArrayList<String>?
) : LoadBitmapListener {

    override fun onProgress(progress: Int) {
        // A progress of 40 shows the loading text followed by " 40%".
        activity.dialogProgress.setContent(activity.resources.getString(R.string.loading_image) + " " + progress + "%")
    }

    override fun onSuccess(
        arrImageSlide: ArrayList<ImageSlideObj>,
        arr: ArrayList<Bitmap>,
        blurs: ArrayList<Bitmap>
    ) {
        activity.editClipFragment!!.reloadRecyclerView(arrImageSlide)
        activity.addNewImage(arrImageSlide, arr)
        // A null path list means the load came with no new paths, so `paths` is left unchanged.
        if (arrAddPath != null) {
            activity.paths!!.addAll(arrAddPath)
        }
        // These fields are read back after addNewImage so that the activity mirrors the renderer's
        // current lists. The `!!` throws if glView, render or imageSlides is null.
        activity.arrImages = activity.glView?.render?.imageSlides!!
        activity.arrBitmap = activity.glView?.render?.images
        activity.dialogProgress.dismiss()
        Log.d("SlideShowDebug", "slide: " + activity.urlVideo)
        if (activity.urlVideo.length > 0) {
            // The overlay is set through glView.queueEvent instead of being called directly on
            // this thread.
            activity.glView?.queueEvent(Runnable {
                applyVideoOverlay(activity)
            })
        }
    }

    override fun onFail() {
    }

    companion object {
        private fun applyVideoOverlay(activity: SlideShowActivity) {
            setupVideoOverlayOnSuccess(activity)
        }

        private fun setupVideoOverlayOnSuccess(activity: SlideShowActivity) {
            activity.glView?.render?.setupVideoOverlay(activity.urlVideo)
        }
    }
}
