/*
 * Renders language rows in a RecyclerView and tracks which one is chosen. The adapter edits the
 * caller's mutable list in place. It replaces items with copies whose isSelect flag is flipped and
 * keeps the chosen index in selectedPosition. Each bound row gets a click listener built from the
 * adapter, its position and its item. handleItemClick moves the selection, asks RecyclerView to
 * rebind the old and new rows, and reports the new item through onLanguageSelected.
 */
package com.bramerel.edit.ui.language.adapter

import adapter.click.ViewHolderClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.databinding.ItemLanguageBinding
import com.bramerel.edit.ui.language.model.LanguageItem

class LanguageAdapter(
    private val items: MutableList<LanguageItem>,
    private val onLanguageSelected: (item: LanguageItem) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Starts at the first item whose isSelect is true, or -1 when there is none, in which case the
     * first click has no previous row to clear.
     */
    private var selectedPosition = items.indexOfFirst { it.isSelect }

    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The row is styled from item.isSelect alone, which drives the row, name and tick icon
         * selected states and picks the semibold or regular font. Both branches set every
         * property, which matters because a recycled holder keeps whatever the previous item left.
         */
        fun bind(item: LanguageItem, position: Int) {
            binding.flag.setImageResource(item.languageFlag)
            binding.languageName.setText(item.languageName)
            if (item.isSelect) {
                binding.itemLanguage.isSelected = true
                binding.languageName.isSelected = true
                binding.languageName.typeface = ResourcesCompat.getFont(binding.languageName.context, R.font.teachers_semibold)
                binding.icSelect.isSelected = true
            } else {
                binding.itemLanguage.isSelected = false
                binding.languageName.isSelected = false
                binding.languageName.typeface = ResourcesCompat.getFont(binding.languageName.context, R.font.teachers_regular)
                binding.icSelect.isSelected = false
            }
            // The listener is given this adapter with the position and item as they were at bind
            // time.
            binding.root.setOnClickListener(ViewHolderClickListener(this@LanguageAdapter, position, item, 2))
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: LanguageAdapter, position: Int, item: LanguageItem, v: View) { with(adapter) {
            // Clicking the row that is already chosen returns early, so onLanguageSelected fires
            // only on a real change.
            if (selectedPosition == position) {
                return
            }
            // Example: with row 0 selected and a click on row 3, row 0 is replaced by a copy with
            // isSelect false and redrawn, and row 3 becomes a selected copy. selectedPosition then
            // turns to 3 and the callback gets the new row-3 item.
            if (selectedPosition != -1) {
                items[selectedPosition] = items[selectedPosition].copy(isSelect = false)
                notifyItemChanged(selectedPosition)
            }
            // LanguageItem is immutable, so a selected copy is stored, and the callback receives
            // that stored copy with isSelect true.
            items[position] = item.copy(isSelect = true)
            notifyItemChanged(position)
            selectedPosition = position
            onLanguageSelected.invoke(items[position])
        } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    /**
     * Rows are bound straight from the shared list, so edits made by handleItemClick show once
     * notifyItemChanged rebinds them.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = items[position]
        holder.bind(language, position)
    }

    override fun getItemCount(): Int = items.size
}
