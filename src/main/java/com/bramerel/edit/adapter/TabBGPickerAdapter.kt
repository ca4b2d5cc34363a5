/*
 * Shows the tabs of a background picker in a RecyclerView, one per PhotoBackgroundCollection, with
 * one tab highlighted. ListAdapter diffs each submitted list through DiffCallback.
 * onBindViewHolder tells ViewHolder.bindData whether the row's position equals selectedPosition,
 * and bindData shows one of four tab views. A tap moves selectedPosition, rebinds the old and new
 * rows so only one stays highlighted, then passes the item to onOpenCollectionSelected.
 */
package com.bramerel.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemTabBgPickerBinding
import com.bramerel.edit.model.PhotoBackgroundCollection
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel

class TabBGPickerAdapter (
    private val viewModel: PhotoCollageViewModel,
    private val onOpenCollectionSelected: (PhotoBackgroundCollection) -> Unit
) : ListAdapter<PhotoBackgroundCollection, TabBGPickerAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Starts at 1, not 0, so the second entry is highlighted before any tap; it tracks a list
     * position, not an item id.
     */
    var selectedPosition = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutItemTabBgPickerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_tab_bg_picker, parent, false
        )
        return ViewHolder(binding)
    }

    class DiffCallback : DiffUtil.ItemCallback<PhotoBackgroundCollection>() {
        override fun areItemsTheSame(
            oldItem: PhotoBackgroundCollection,
            newItem: PhotoBackgroundCollection
        ): Boolean {
            // Identity is the id alone, so the built-in entries that all use id -1 count as the
            // same item and differ only through areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PhotoBackgroundCollection,
            newItem: PhotoBackgroundCollection
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = position == selectedPosition
        holder.bindData(item, isSelected)
    }

    inner class ViewHolder(private var itemBinding: LayoutItemTabBgPickerBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindData(item: PhotoBackgroundCollection, isSelected: Boolean) {
            // executePendingBindings applies isSelected to the layout now instead of on the next
            // frame, so a recycled row doesn't briefly show its old state.
            itemBinding.isSelected = isSelected
            itemBinding.executePendingBindings()

            if (isSelected) {
                itemBinding.layoutSelected.visibility = View.VISIBLE
            } else {
                itemBinding.layoutSelected.visibility = View.INVISIBLE
            }

            // Entries with id -1 are built-in tabs chosen by name; any other entry, including id
            // -1 with another name, shows as a collection. Each branch sets all four visibilities
            // because a recycled holder may still show the previous row's tab, and INVISIBLE keeps
            // the space so rows keep one size.
            if (item.id == -1 && item.name == "shop") {
                itemBinding.apply {
                    tabShop.visibility = View.VISIBLE
                    tabBlend.visibility = View.INVISIBLE
                    tabColor.visibility = View.INVISIBLE
                    tabBGCollection.visibility = View.INVISIBLE
                }
            } else if(item.id == -1 && item.name == "blend") {
                itemBinding.apply {
                    tabShop.visibility = View.INVISIBLE
                    tabBlend.visibility = View.VISIBLE
                    tabColor.visibility = View.INVISIBLE
                    tabBGCollection.visibility = View.INVISIBLE
                }
            } else if(item.id == -1 && item.name == "color") {
                itemBinding.apply {
                    tabShop.visibility = View.INVISIBLE
                    tabBlend.visibility = View.INVISIBLE
                    tabColor.visibility = View.VISIBLE
                    tabBGCollection.visibility = View.INVISIBLE
                }
            } else {
                itemBinding.apply {
                    tabShop.visibility = View.INVISIBLE
                    tabBlend.visibility = View.INVISIBLE
                    tabColor.visibility = View.INVISIBLE
                    tabBGCollection.visibility = View.VISIBLE
                    setCollection(item)
                }
            }

            // Example: row 1 highlighted, tap on row 3; selectedPosition becomes 3 and rows 1 and
            // 3 are rebound. With no adapter position the highlight stays put, but the callback
            // still runs.
            itemBinding.root.setOnClickListener {
                val previousPosition = selectedPosition
                val newPosition = adapterPosition
                if (newPosition != RecyclerView.NO_POSITION) {
                    selectedPosition = newPosition
                    if (previousPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(previousPosition)
                    }
                    notifyItemChanged(selectedPosition)
                }
                onOpenCollectionSelected(item)
            }
        }
    }
}
