/*
 * Lists filter category names through BaseAdapter with the layout_item_filter_category row. Each
 * name's text is set, it is coloured white when it equals selectedCategory and grey otherwise, and
 * a tap reports the name to onClick. selectedCategory starts as "", and setting it rebinds every
 * row.
 */
package com.bramerel.edit.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bramerel.edit.R
import com.bramerel.edit.utils.BaseAdapter

class PhotoFilterCategoryAdapter(private val onClick: (String) -> Unit) :
    BaseAdapter<String>(
        R.layout.layout_item_filter_category,
        object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    var selectedCategory = ""
        set(value) {
            field = value
            // The whole list is refreshed because the position of the previously selected row is
            // not stored.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val category = getItem(position)

        holder.binding.root.setOnClickListener {
            onClick(category)
        }

        val categoryName = holder.binding.root.findViewById<TextView>(R.id.textCategory)
        // The match is exact and case-sensitive, so only a category string identical to
        // selectedCategory turns white.
        categoryName.setTextColor(if (category == selectedCategory) Color.WHITE else Color.parseColor("#727586"))
        categoryName.text = category
    }
}
