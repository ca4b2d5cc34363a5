/*
 * Shows collection tab titles and highlights one selected tab with a dark-text background while
 * the others get white text. A tap reports the title, or null for the literal "All", together with
 * the tapped position. Selection lives in selectedPosition, which starts at 0. A tap moves the
 * selection and rebinds only the old and new rows. setSelectedPosition changes the index without
 * any notify call, so the caller must refresh the list for the new highlight to appear.
 */
package com.bramerel.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemTabBinding

class PhotoCollectionTabAdapter(
    private val onClick: (String?, Int) -> Unit
) : ListAdapter<String, PhotoCollectionTabAdapter.TabViewHolder>(DiffCallback()) {
    private var selectedPosition = 0

    fun setSelectedPosition(selectedPosition: Int) {
        // No rows are rebound here, so the visible highlight stays on the previous tab until those
        // rows are bound again.
        this.selectedPosition = selectedPosition
    }

    inner class TabViewHolder(val binding: LayoutItemTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String, isSelected: Boolean) {
            binding.tabTitle.text = data
            if (isSelected) {
                binding.tabTitle.setBackgroundResource(R.drawable.selected_collection_template_tab)
                binding.tabTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_black
                    )
                )
            } else {
                binding.tabTitle.setBackgroundResource(R.drawable.rounded_text_bg)
                binding.tabTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
            }
            binding.root.setOnClickListener {
                // The callback runs before the selection changes, so inside it selectedPosition
                // still points at the previous tab.
                if (data == "All") onClick(
                    null,
                    absoluteAdapterPosition
                ) else onClick(
                    data,
                    absoluteAdapterPosition
                )
                // The old index must be saved before it is overwritten. Example: the selection is
                // 0 and tab 3 is tapped, so rows 0 and 3 are rebound and tab 0 loses its
                // highlight.
                val oldSelectedPosition = selectedPosition
                selectedPosition = absoluteAdapterPosition
                notifyItemChanged(oldSelectedPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding =
            LayoutItemTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position == selectedPosition)
    }

    class DiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Titles are their own identity, so a renamed tab is handled as a removed row plus an
            // inserted row.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem.equals(newItem)
        }

    }
}
