/*
 * Shows background collections as equally wide data-bound tiles and reports a tapped collection
 * through the constructor callback. Submitted lists are diffed with DiffCallback. Each row is
 * inflated from one layout, and bindData sets the item, sizes the tile to a quarter of the screen
 * width left after a fixed margin, and wires the click.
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
import com.bramerel.edit.databinding.LayoutItemBackgroundCollectionControlBinding
import com.bramerel.edit.model.PhotoBackgroundCollection

class BackgroundCollectionAdapter(
    private val onClickSelectedItem: (background: PhotoBackgroundCollection) -> Unit
) : ListAdapter<PhotoBackgroundCollection, BackgroundCollectionAdapter.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<PhotoBackgroundCollection>() {
        /**
         * Rows match by type alone, so two collections with the same type count as one row, and
         * equals only decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: PhotoBackgroundCollection, newItem: PhotoBackgroundCollection): Boolean
            = oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: PhotoBackgroundCollection, newItem: PhotoBackgroundCollection): Boolean
            = oldItem == newItem
    }

    /**
     * Captured once as pixels when the adapter is built, so later width changes apply only to a
     * new adapter.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemBackgroundCollectionControlBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_background_collection_control,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class ViewHolder(private val itemBinding: LayoutItemBackgroundCollectionControlBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(item: PhotoBackgroundCollection) {
            itemBinding.backgroundCollection = item
            val params = itemBinding.root.layoutParams
            // 92 dp is converted with the row's density, subtracted, then divided by four with
            // integer division; at 1080 px and density 2.75 this gives (1080 - 253) / 4 = 206 px.
            val itemSize = (screenWidth - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                92f,
                itemBinding.root.context.resources.displayMetrics
            ).toInt()) / 4
            params.width = itemSize
            itemBinding.imageSize = itemSize
            itemBinding.root.setOnClickListener {
                onClickSelectedItem.invoke(item)
            }
            // Applies the bound item and size at once, so the row is correct before it is measured
            // instead of on the next frame.
            itemBinding.executePendingBindings()
        }
    }
}
