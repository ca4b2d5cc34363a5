/*
 * Shows selectable collage backgrounds for one collection, five tiles per screen width after a
 * fixed margin, and records a choice in the collage view model. bindData highlights the row whose
 * position equals selectedIndex and attaches a ViewHolderClickListener to layout_2 that carries
 * this adapter, the item and its position. onBackgroundClicked passes the item's source URL to the
 * listener, moves the selection, redraws every row and saves the choice with saveToStack.
 */
package com.bramerel.edit.adapter

import adapter.click.ViewHolderClickListener
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.data.model.PhotoCollageGridBackground
import com.bramerel.edit.databinding.LayoutItemBackgroundGridBinding
import com.bramerel.edit.ui.collage.listener.BackgroundImageListener
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel

class BackgroundPickerGridAdapter(
    private val backgroundImageListener: BackgroundImageListener,
    private val viewModel: PhotoCollageViewModel,
    private val idBGCollection: Int
) : ListAdapter<PhotoCollageGridBackground, BackgroundPickerGridAdapter.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<PhotoCollageGridBackground>() {
        override fun areItemsTheSame(oldItem: PhotoCollageGridBackground, newItem: PhotoCollageGridBackground): Boolean
            = oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: PhotoCollageGridBackground, newItem: PhotoCollageGridBackground): Boolean
            = oldItem == newItem
    }

    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Position of the highlighted tile; -1 matches no position, so nothing is highlighted until a
     * tile is clicked.
     */
    var selectedIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemBackgroundGridBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_background_grid,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    inner class ViewHolder(private val itemBinding: LayoutItemBackgroundGridBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(item: PhotoCollageGridBackground, position: Int) {
            itemBinding.background = item
            itemBinding.isSelected = selectedIndex == position
            val params = itemBinding.root.layoutParams
            // Dividing by five gives narrower tiles than the four-per-row adapters; at 1080 px and
            // density 3.0 this is (1080 - 276) / 5 = 160 px.
            val itemSize = (screenWidth - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                92f,
                itemBinding.root.context.resources.displayMetrics
            ).toInt()) / 5
            params.width = itemSize
            itemBinding.imageSize = itemSize
            itemBinding.executePendingBindings()

            // Set on every bind, so the listener always captures the item and position of the
            // current bind.
            itemBinding.layout_2.setOnClickListener(ViewHolderClickListener(this@BackgroundPickerGridAdapter, item, position, 1))
        }
    }

    companion object {
        const val TAG = "BackgroundPickerGridAdapter"

        @JvmStatic
        fun onBackgroundClicked(adapter: BackgroundPickerGridAdapter, item: PhotoCollageGridBackground, position: Int, v: View) = with(adapter) {
            backgroundImageListener.onBackgroundChanged(item.sourceUrl)
            selectedIndex = position
            // Rebinds every row so both the old and the new tile recompute isSelected from
            // selectedIndex.
            notifyDataSetChanged()
            // These fields are set before saveToStack so the saved entry carries this type, the
            // chosen position and the collection id given to the constructor.
            viewModel.typeBackground = 2
            viewModel.idBGCurrent = position
            viewModel.idBGCollectionCurrent = idBGCollection
            viewModel.saveToStack()
        }
    }
}
