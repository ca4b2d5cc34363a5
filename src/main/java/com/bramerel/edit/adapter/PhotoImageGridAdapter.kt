/*
 * Binds a picker grid where an item may be a camera tile or an image, with items diffed by uri.
 * Camera items open the camera. Image items report taps through onImageClick and are marked
 * selected when their selectedCount is above zero.
 */
package com.bramerel.edit.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemImagePickerBinding
import com.bramerel.edit.model.PhotoMediaImage
import com.bramerel.edit.utils.BaseAdapter

class PhotoImageGridAdapter(
    private val openCamera: () -> Unit,
    private val onImageClick: (PhotoMediaImage) -> Unit
) : BaseAdapter<PhotoMediaImage>(
    R.layout.layout_item_image_picker,
    object : DiffUtil.ItemCallback<PhotoMediaImage>() {
        override fun areItemsTheSame(oldItem: PhotoMediaImage, newItem: PhotoMediaImage): Boolean {
            return oldItem.uri == newItem.uri
        }

        override fun areContentsTheSame(oldItem: PhotoMediaImage, newItem: PhotoMediaImage): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val media = getItem(position)
        val binding = holder.binding as LayoutItemImagePickerBinding

        if (media.isCamera) {
            binding.root.setOnClickListener { openCamera() }
        } else {
            binding.root.setOnClickListener { onImageClick(media) }
            // Any count of 1 or more sets the root's isSelected to true, and a count of 0 sets it
            // to false.
            binding.root.isSelected = media.selectedCount > 0
        }
    }
}
