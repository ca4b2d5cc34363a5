/*
 * Tracks one template download for a grid tile. Progress shows as a percentage, a failure hides it
 * and shows a message, and completion swaps the item in the adapter's list for a USE copy with the
 * local URI, redraws that tile, and notifies the adapter's callback.
 */
package com.bramerel.edit.ui.video.adapter

import android.widget.Toast
import com.bramerel.edit.R
import com.bramerel.edit.model.Status
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.utils.DownloadCallback
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.visible

/**
 * Follows one "Try" download on its grid tile: the percentage shows in templateProgress, and on
 * completion the tile turns to "Use" with the local file and the adapter's callback is told.
 */
class TemplateTryListener(
    private val holder: TemplateVideoHomeAdapter.TemplateVideoHomeViewHolder,
    private val adapter: TemplateVideoHomeAdapter,
    private val data: VideoTemplate
) : DownloadCallback {

    override fun onProgress(progress: Int) {
        holder.binding.templateProgress.visible()
        holder.binding.templateProgress.text = "$progress%"
    }

    override fun onFailed() {
        holder.binding.templateProgress.gone()
        Toast.makeText(adapter.context, R.string.try_later, Toast.LENGTH_SHORT).show()
    }

    override fun onCompleted(localUri: String) {
        holder.binding.templateProgress.gone()
        // Found by equality; if the list no longer holds this item, only the callback runs.
        val index = adapter.mList.indexOf(data)
        if (index >= 0) {
            // A new list is assigned rather than the old one being changed in place.
            adapter.mList = adapter.mList.toMutableList().apply {
                this[index] = data.copy(status = Status.USE, localUri = localUri)
            }
            adapter.notifyItemChanged(index)
        }
        adapter.callback.onDownloadSuccess(data, localUri)
    }
}
