/*
 * Shows the available collage layouts as small previews and lets the user choose one. refreshData
 * swaps in the layouts and, if given, the bitmaps, then reads the selected index again from the
 * view model's layoutSelected. Each bind sets up a preview that does not take touch, draws its
 * lines white for the selected position and grey otherwise, and fills its areas with the current
 * bitmaps. The click handler changes the selection only when the position differs; it then updates
 * the view model, saves to its stack and redraws all rows.
 */
package com.bramerel.edit.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.init.NavigationClickListener
import com.bramerel.edit.databinding.LayoutItemLayoutControlBinding
import com.bramerel.edit.ui.collage.photo.grid.PhotoLayout
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel

class LayoutControlAdapter(private val viewModel: PhotoCollageViewModel) :
    RecyclerView.Adapter<LayoutControlAdapter.ViewHolder>() {

    interface OnItemClickCallback {
        fun onItemLayoutClick(photoLayout: PhotoLayout)
    }

    /**
     * Null when layoutSelected holds no value. Then no row is drawn white.
     */
    var selectedIndex: Int? = viewModel.layoutSelected.value

    private var layoutData: List<PhotoLayout> = emptyList()
    private var bitmapData: List<Bitmap> = emptyList()

    override fun getItemCount(): Int = layoutData.size

    /**
     * A null bitmaps argument keeps the earlier bitmaps, so the layouts can change on their own.
     */
    fun refreshData(layouts: List<PhotoLayout>, bitmaps: List<Bitmap>?) {
        this.layoutData = layouts
        if (bitmaps != null) {
            this.bitmapData = bitmaps
        }
        selectedIndex = viewModel.layoutSelected.value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photoLayout = layoutData[position]
        holder.binding.imageLayout.apply {

            setNeedDrawLine(true)
            setNeedDrawOuterLine(true)
            // Selection is handled by the itemView click listener set below, not by the preview
            // itself.
            setTouchEnable(false)
            setLineSize(6)
            setQueShotLayout(photoLayout)
            setBackgroundColor(Color.TRANSPARENT)
            // For example, with selectedIndex 2 only row 2 gets white lines, and with null every
            // row stays grey.
            if (selectedIndex == null || selectedIndex != position) {
                setColorPaint(Color.parseColor("#727586"))
            } else {
                setColorPaint(Color.WHITE)
            }
        }

        holder.itemView.setOnClickListener(NavigationClickListener(this, position, 4))

        if (bitmapData.isNotEmpty()) {
            // Repeat the bitmaps when the layout has more areas than images
            if (photoLayout.areaCount > bitmapData.size) {
                for (i in 0 until photoLayout.areaCount) {
                    holder.binding.imageLayout.addQuShotCollage(
                        bitmapData[i % bitmapData.size]
                    )
                }
            } else {
                // When there are at least as many bitmaps as areas, the whole list goes in one
                // call.
                holder.binding.imageLayout.addPieces(bitmapData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemLayoutControlBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: LayoutItemLayoutControlBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmStatic
        fun onLayoutItemClick(adapter: LayoutControlAdapter, position: Int, v: View) = with(adapter) {
            // Tapping the row that is already selected does nothing, so no extra stack entry or
            // redraw happens.
            if(selectedIndex == null || selectedIndex != position){
                selectedIndex = position
                viewModel.updateLayoutSelected(position)
                viewModel.saveToStack()
                notifyDataSetChanged()
            }
        }
    }
}
