/*
 * Binds PhotoAlbum items through BaseAdapter with the album item layout and passes a tapped album
 * to onAlbumClicked. DiffUtil treats albums with the same name as the same row and uses full
 * equality to find content changes.
 */
package com.bramerel.edit.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemAlbumBinding
import com.bramerel.edit.model.PhotoAlbum
import com.bramerel.edit.utils.BaseAdapter

class PhotoAlbumAdapter(
    private val onAlbumClicked: (PhotoAlbum) -> Unit
) :
    BaseAdapter<PhotoAlbum>(
        R.layout.layout_item_album,
        object : DiffUtil.ItemCallback<PhotoAlbum>() {
            override fun areItemsTheSame(oldItem: PhotoAlbum, newItem: PhotoAlbum): Boolean {
                // Two albums with equal names count as one row, so a rename shows as a removal
                // plus an insertion.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: PhotoAlbum, newItem: PhotoAlbum): Boolean {
                return oldItem == newItem
            }
        }) {


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The album is captured when the row is bound. A rebind after a list change captures the
        // new one.
        val album = getItem(position)
        // This cast relies on BaseAdapter inflating layout_item_album, the layout passed to its
        // constructor.
        val binding = holder.binding as LayoutItemAlbumBinding
        binding.root.setOnClickListener {
            onAlbumClicked(album)
        }
    }
}
