/*
 * Glide target for one image of a batch: it stores its bitmap at its own index in a list shared by
 * the batch and counts finished loads in a shared counter. A failed load also counts as finished.
 * When the counter reaches the batch size, the grid is filled with the bitmaps that loaded.
 */
package com.bramerel.edit.ui.collage.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class PhotoLoadTarget(
    private val bitmaps: MutableList<Bitmap?>,
    private val index: Int,
    private val loadedCount: Ref.IntRef,
    private val count: Int,
    private val imageUris: List<String?>,
    private val activity: CollageActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
        bitmaps[index] = bitmap
        onLoadFinished()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onLoadFinished()
    }

    private fun onLoadFinished() {
        loadedCount.element += 1

        // Only the target whose load finishes last builds the grid.
        if (loadedCount.element == count) {
            val nonNullBitmaps = bitmaps.filterNotNull()
            // Nothing is added when every load in the batch failed.
            if (nonNullBitmaps.isEmpty()) return
            // With fewer URIs than layout areas, every area gets the first loaded bitmap; for
            // example, one URI in a four-area layout adds that bitmap four times.
            if (imageUris.size < activity.queShotLayout.areaCount) {
                for (i in 0 until activity.queShotLayout.areaCount) {
                    activity.binding.queShotGridView.addQuShotCollage(nonNullBitmaps[0])
                }
            } else {
                activity.binding.queShotGridView.addPieces(nonNullBitmaps)
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Not used
    }
}
