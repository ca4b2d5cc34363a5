/*
 * Shows a row of filter thumbnails, marks one as selected and sends taps to the onClick callback.
 * Items come from the BaseAdapter list and are diffed by id. The id also carries state: -1 means
 * the untouched original, and anything below -1 means a filter that is still loading.
 * setSelectedFilter stores the new id and rebinds only the old and new rows, and onBindViewHolder
 * reads selectedFilterId to draw the highlight.
 */
package com.bramerel.edit.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.card.MaterialCardView
import com.bramerel.edit.R
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.utils.BaseAdapter

class PhotoFilterItemAdapter(
    private val onClick: (PhotoCachedFilter) -> Unit
) : BaseAdapter<PhotoCachedFilter>(
    R.layout.layout_item_filter,
    object : DiffUtil.ItemCallback<PhotoCachedFilter>() {
        override fun areItemsTheSame(oldItem: PhotoCachedFilter, newItem: PhotoCachedFilter): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PhotoCachedFilter, newItem: PhotoCachedFilter): Boolean {
            return oldItem == newItem
        }
    }
) {

    // Starts at -1, which is also the original item's id, so the original row is highlighted until
    // another filter is chosen.
    var selectedFilterId: Long = -1L

    fun setSelectedFilter(filter: PhotoCachedFilter): Boolean {
        val oldId = selectedFilterId
        val newId = filter.id
        selectedFilterId = newId
        if (oldId == newId) return false

        // Rebinds only the two affected rows. For example, moving from id 5 at index 2 to id 8 at
        // index 4 refreshes indexes 2 and 4.
        currentList.indexOfFirst { it.id == oldId }.also(::notifyItemChanged)
        currentList.indexOfFirst { it.id == selectedFilterId }.also(::notifyItemChanged)

        return true
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val filter = getItem(position)
        val isSelected = filter.id == selectedFilterId
        // Example: id -1 is the original, id -3 counts as loading, and id 7 is a ready filter.
        val isOriginal = filter.id == -1L
        val isLoading = filter.id < -1L

        val card = holder.binding.root.findViewById<MaterialCardView>(R.id.filterCard)
        val iconOriginal = holder.binding.root.findViewById<ImageView>(R.id.iconOriginal)
        val imageThumb = holder.binding.root.findViewById<ImageView>(R.id.filterThumb)
        val layoutLoading = holder.binding.root.findViewById<FrameLayout>(R.id.loadingOverlay)

        // Highlight selected item
        card.strokeColor = if (isSelected && !isLoading) {
            ContextCompat.getColor(card.context, R.color.main)
        } else {
            0
        }
        card.strokeWidth = if (isSelected) 4 else 0

        when {
            isOriginal -> {
                iconOriginal.visibility = View.VISIBLE
                layoutLoading.visibility = View.GONE

                imageThumb.setImageDrawable(null)
                imageThumb.setBackgroundResource(R.drawable.background_filter_thumb)
            }

            isLoading -> {
                iconOriginal.visibility = View.GONE
                layoutLoading.visibility = View.VISIBLE

                imageThumb.setBackgroundResource(R.drawable.image_example_filter)
            }

            else -> {
                iconOriginal.visibility = View.GONE
                layoutLoading.visibility = View.GONE
            }
        }

        holder.binding.root.setOnClickListener { onClick(filter) }
    }
}
