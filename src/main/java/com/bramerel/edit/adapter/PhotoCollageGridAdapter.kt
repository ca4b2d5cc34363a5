/*
 * Shows collage layout previews, each drawn by imageLayout with white 6-size lines, a transparent
 * background and touch turned off. When bitmapData holds bitmaps they are placed into the
 * preview's areas. A tap goes through NavigationClickListener with this adapter, the position and
 * 5, and onItemClick logs an event. It then shows an interstitial through AdsLocal when an
 * Activity can be found, and asks viewModel to open the collage image picker with the pair from
 * layoutPosition. layoutData and layoutPosition are read at the same index, so they must be the
 * same length and in the same order.
 */
package com.bramerel.edit.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.init.NavigationClickListener
import com.bramerel.edit.databinding.LayoutItemCollageGridBinding
import com.bramerel.edit.ui.collage.photo.grid.PhotoLayout
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.logFirebaseEvent
import com.bramerel.edit.utils.unwrapActivity

class PhotoCollageGridAdapter(
    private val viewModel: PhotoHomeViewModel,
    private val layoutData: List<PhotoLayout>,
    private val layoutPosition: List<Pair<Int, Int>>
) : RecyclerView.Adapter<PhotoCollageGridAdapter.ViewHolder>() {
    /**
     * It starts empty, and while it is empty the previews show only lines and no pictures.
     */
    private var bitmapData = listOf<Bitmap>()

    inner class ViewHolder(val binding: LayoutItemCollageGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return layoutData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemCollageGridBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = layoutData[position]
        holder.binding.imageLayout.apply {
            isNeedDrawLine = true
            isNeedDrawOuterLine = true
            isTouchEnable = false
            lineSize = 6
            setQueShotLayout(item)
            setBackgroundColor(Color.TRANSPARENT)
            setColorPaint(Color.WHITE)

        }

        // The position stored here is the bound index, which onItemClick later uses to read
        // layoutPosition.
        holder.itemView.setOnClickListener(NavigationClickListener(this, position, 5))
        if (bitmapData.isNotEmpty()) {
            // Repeat the available bitmaps when the layout has more areas than bitmaps
            if (item.areaCount > bitmapData.size) {
                // Example: a layout with 4 areas and 2 bitmaps receives bitmaps 0, 1, 0, 1, picked
                // by i modulo the bitmap count.
                for (i in 0..<item.areaCount) {
                    holder.binding.imageLayout.addQuShotCollage(bitmapData[i % bitmapData.size])
                }
            } else {
                // When there are at least as many bitmaps as areas, the whole list goes to
                // addPieces in a single call.
                holder.binding.imageLayout.addPieces(bitmapData)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: PhotoCollageGridAdapter, position: Int, it: View) = with(adapter) {

            logFirebaseEvent("Home_Trending_Click_Thumb_CollageGrid")

            val activity = unwrapActivity(it.context)
            // If the context cannot be unwrapped to an Activity, no ad can be shown and the picker
            // opens right away with the same pair.
            if (activity != null) {
                AdsLocal.loadAndShowInterAdsAndNextAction(activity, "I_Home") {
                    viewModel.onOpenImagePickerCollageGrid(
                        layoutPosition[position].first, layoutPosition[position].second
                    )
                }
            } else {
                viewModel.onOpenImagePickerCollageGrid(
                    layoutPosition[position].first, layoutPosition[position].second
                )
            }
        }
    }
}
