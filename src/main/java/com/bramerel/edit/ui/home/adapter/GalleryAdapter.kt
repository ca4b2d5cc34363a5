/*
 * Shows VideoObject entries in a RecyclerView, with two kinds of row: a null entry becomes a
 * new-project tile and every other entry becomes a thumbnail. ListAdapter diffs each submitted
 * list by id to match rows and by hashCode to detect changed content. Thumbnail taps go to
 * Callback.onPlayClicked. The new-project tile gets a NavigationClickListener built from this
 * adapter, its position and 7. The companion's static onNewProjectClicked forwards a position to
 * callback.onNewProject.
 */
package com.bramerel.edit.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.consent.init.NavigationClickListener

import com.bumptech.glide.Glide
import com.bramerel.edit.data.model.VideoObject
import com.bramerel.edit.databinding.ItemVideoGalleryBinding
import com.bramerel.edit.databinding.LayoutItemNewProjectBinding
import com.bramerel.edit.utils.createDiffUtilItemCallback
import com.bramerel.edit.utils.ext.visible
import com.bramerel.edit.utils.ext.gone

class GalleryAdapter(private val callback: Callback) : ListAdapter<VideoObject, RecyclerView.ViewHolder>(
    createDiffUtilItemCallback(
        { oldItem: VideoObject, newItem: VideoObject -> oldItem.id == newItem.id },
        { oldItem: VideoObject, newItem: VideoObject -> oldItem.hashCode() == newItem.hashCode() }
    )
) {

    // A null item marks the "new project" slot
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is RecyclerViewHolder -> {
                val item = getItem(position)
                holder.bind(item,position)
            }
            is NewProjectViewHolder ->{
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            // View type 0 comes only from the null case in getItemViewType. Any other value
            // inflates a gallery thumbnail row.
            0 ->{
                NewProjectViewHolder(LayoutItemNewProjectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }
            else ->{
                RecyclerViewHolder(
                    ItemVideoGalleryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    inner class RecyclerViewHolder(
        private val binding: ItemVideoGalleryBinding
    ) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: VideoObject, position: Int) {
            // The comparison with "video" is exact and case-sensitive, so any other type string
            // hides the play icon.
            if (item.type=="video"){
                binding.ivPlay.visible()
            }else{
                binding.ivPlay.gone()
            }
            // Loads from the file's path. Calling into on the same ImageView replaces the earlier
            // request when a recycled holder is rebound.
            Glide.with(itemView.context)
                .load(item.videoFile.path)
                .into(binding.imgThumb)
            // The listener is set again on every bind, so a recycled row never keeps the previous
            // item.
            binding.root.setOnClickListener { callback.onPlayClicked(item) }
        }
    }

    inner class NewProjectViewHolder(private val binding: LayoutItemNewProjectBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The listener receives the position as it was at bind time, together with this
            // adapter.
            binding.root.setOnClickListener(NavigationClickListener(this@GalleryAdapter, position, 7))
        }
    }

    // The host implements this to receive row actions.
    interface Callback {
        fun onPlayClicked(item: VideoObject)
        fun onShareClicked(item: VideoObject)
        fun onRemoveClicked(item: VideoObject)
        fun onNewProject(position: Int)
    }

    companion object {
        /**
         * Being static lets it reach the adapter's private callback from outside the class. The
         * View argument is ignored.
         */
        @JvmStatic
        fun onNewProjectClicked(adapter: GalleryAdapter, position: Int, v: View) = adapter.callback.onNewProject(position)
    }
}
