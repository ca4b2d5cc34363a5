/*
 * Shows the chosen images, each with a close button that passes its image to onRemove.
 */
package com.bramerel.edit.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemSelectedImageBinding
import com.bramerel.edit.model.PhotoMediaImage
import com.bramerel.edit.utils.BaseAdapter

class PhotoSelectedImageAdapter(
    private val onRemove: (PhotoMediaImage) -> Unit
) : BaseAdapter<PhotoMediaImage>(
    R.layout.layout_item_selected_image,
    object : DiffUtil.ItemCallback<PhotoMediaImage>() {
        /**
         * Identity includes selectedCount, so when the count changes DiffUtil treats the entry as
         * a removed item plus a new one, not an updated row.
         */
        override fun areItemsTheSame(oldItem: PhotoMediaImage, newItem: PhotoMediaImage): Boolean {
            return oldItem.uri == newItem.uri && oldItem.selectedCount == newItem.selectedCount
        }

        override fun areContentsTheSame(oldItem: PhotoMediaImage, newItem: PhotoMediaImage): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val media = getItem(position)
        val binding = holder.binding as LayoutItemSelectedImageBinding

        // The listener captures the item bound at this moment, and a later rebind replaces it with
        // the current item.
        binding.close.setOnClickListener { onRemove(media) }
    }
}
