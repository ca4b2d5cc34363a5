/*
 * Displays collage grid backgrounds as a row of tiles, four per screen width after a fixed margin,
 * with no click handling set here. Submitted lists are diffed with DiffCallback. Each row is
 * inflated from a data-binding layout, and bindData pushes the item and the computed tile size
 * into the binding and then forces it to apply.
 */
package com.bramerel.edit.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.data.model.PhotoCollageGridBackground
import com.bramerel.edit.databinding.LayoutItemBackgroundDetailBinding

class BackgroundDetailAdapter : ListAdapter<PhotoCollageGridBackground, BackgroundDetailAdapter.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<PhotoCollageGridBackground>() {
        /**
         * Identity is the type field only, so an entry whose type stays the same but whose
         * contents change is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: PhotoCollageGridBackground, newItem: PhotoCollageGridBackground): Boolean
                = oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: PhotoCollageGridBackground, newItem: PhotoCollageGridBackground): Boolean
                = oldItem == newItem
    }

    /**
     * Read once from system resources when the adapter is created.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemBackgroundDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_background_detail,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class ViewHolder(private val itemBinding: LayoutItemBackgroundDetailBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(item: PhotoCollageGridBackground) {
            itemBinding.background = item
            val params = itemBinding.root.layoutParams
            // For 720 px at density 2.0, 92 dp is 184 px, so each tile is (720 - 184) / 4 = 134
            // px.
            val itemSize = (screenWidth - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                92f,
                itemBinding.root.context.resources.displayMetrics
            ).toInt()) / 4
            params.width = itemSize
            itemBinding.imageSize = itemSize
            // Without this the new size and item would reach the views only on the next frame.
            itemBinding.executePendingBindings()
        }
    }
}
