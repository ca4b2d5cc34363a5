/*
 * Renders a vertical list of template categories, each with its own nested horizontal list. bind
 * sets the category and view model on the row binding, then gives the inner RecyclerView a fresh
 * layout manager and a TemplateVideoHomeAdapter built from the category's templates. Every click
 * path, whether inner try, inner use or the arrow, goes to openVideoActivity, which starts
 * VideoActivity without passing the chosen template or category.
 */
package com.bramerel.edit.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.databinding.LayoutItemTemplateCollectionBinding
import com.bramerel.edit.model.TemplateVideoCategory
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel
import com.bramerel.edit.ui.video.adapter.Callback
import com.bramerel.edit.ui.video.adapter.TemplateVideoHomeAdapter
import com.bramerel.edit.ui.video.view.VideoActivity
import com.bramerel.edit.utils.DownloadCallback

/**
 * Video-template categories of the home page: a title, a horizontal row of the category's
 * templates and an arrow; the arrow and the templates open the video template screen.
 */
class PhotoTemplateCollectionAdapter(
    private val context: Context,
    private val viewModel: PhotoHomeViewModel
) : ListAdapter<TemplateVideoCategory, PhotoTemplateCollectionAdapter.ViewHolder>(DiffCallback()) {

    /**
     * One callback is shared by all rows; its template and download-callback arguments are
     * ignored, and a finished download does nothing.
     */
    private val openVideoTemplates = object : Callback {
        override fun onClickTry(videoTemplate: VideoTemplate, callback: DownloadCallback) =
            openVideoActivity()

        override fun onClickUse(videoTemplate: VideoTemplate) = openVideoActivity()

        override fun onDownloadSuccess(videoTemplate: VideoTemplate, localUri: String) {}
    }

    inner class ViewHolder(private val binding: LayoutItemTemplateCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TemplateVideoCategory) {
            binding.templateCollection = item
            binding.viewModel = viewModel
            binding.executePendingBindings()
            // A new layout manager and adapter are made on every bind, so a recycled row starts
            // its inner list from the beginning.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter =
                TemplateVideoHomeAdapter(item.videoTemplates.toMutableList(), context, openVideoTemplates)
            binding.arrowRight.setOnClickListener {
                openVideoActivity()
            }
        }
    }

    private fun openVideoActivity() {
        context.startActivity(Intent(context, VideoActivity::class.java).apply {
            // Needed because context may not be an Activity, and starting an activity from a
            // non-activity context requires a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemTemplateCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<TemplateVideoCategory>() {
        /**
         * Categories match by id; content equality decides whether the row, with its inner list,
         * is bound again.
         */
        override fun areItemsTheSame(oldItem: TemplateVideoCategory, newItem: TemplateVideoCategory) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TemplateVideoCategory, newItem: TemplateVideoCategory) =
            oldItem == newItem
    }
}
