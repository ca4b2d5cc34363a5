/*
 * Shows the brush color palette as solid swatches and keeps one selected index. Each row paints
 * its second view with the swatch color, and its first view white when selected or the same color
 * otherwise. Its click goes to a NavigationClickListener built from the adapter, the row position
 * and a fixed code. onColorClick applies a choice: it passes the color string on, redraws, sets
 * the view model's background to type 0 with the index as its id, saves to the stack and resets
 * the gradient adapter.
 */
package com.bramerel.edit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.init.NavigationClickListener
import com.bramerel.edit.databinding.LayoutItemSolidBinding
import com.bramerel.edit.ui.collage.assets.BrushColorAsset
import com.bramerel.edit.ui.collage.listener.BrushColorListener
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel

class SolidAdapter(private val brushColorListener: BrushColorListener, private val viewModel: PhotoCollageViewModel, private val resetGradientAdapter: () -> Unit) : RecyclerView.Adapter<SolidAdapter.ViewHolder>() {

    val colors: List<String> = BrushColorAsset.listColorBrush()
    /**
     * A value of -1 means no swatch is selected, so no row is drawn white until a color is picked.
     */
    var selectedColorIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemSolidBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val color = colors[position]
        holder.bind(color, position == selectedColorIndex)
        holder.binding.layout_2.setOnClickListener(NavigationClickListener(this, position, 6))
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    inner class ViewHolder(val binding: LayoutItemSolidBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(color: String, isSelected: Boolean) {
            // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
            // every palette entry must be in a form such as #RRGGBB.
            if (isSelected) binding.solid1.setBackgroundColor(Color.WHITE)
            else binding.solid1.setBackgroundColor(Color.parseColor(color))
            binding.solid2.setBackgroundColor(Color.parseColor(color))
            binding.isSelected = isSelected
            binding.executePendingBindings()
        }
    }

    companion object {
        const val TAG = "SolidAdapter"

        @JvmStatic
        fun onColorClick(adapter: SolidAdapter, position: Int, v: View) = with(adapter) {
            selectedColorIndex = position
            brushColorListener.onColorChanged(colors[position])
            // For a tap on position 3, selectedColorIndex and idBGCurrent both become 3, and the
            // full redraw returns the previously selected row to its own color.
            notifyDataSetChanged()
            viewModel.typeBackground = 0
            viewModel.idBGCurrent = selectedColorIndex
            viewModel.saveToStack()
            // Runs last, after the view model has stored this solid color choice.
            resetGradientAdapter()
        }
    }
}
