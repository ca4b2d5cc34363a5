/*
 * Offers six fixed aspect ratios for a collage and tracks which one is highlighted. The
 * highlighted index starts from the view model's saved ratio, or 0 when none is stored.
 * onBindViewHolder marks the row whose position equals that index. A tap updates the local
 * selection, notifies the optional listener and forces a full redraw. It then always records the
 * position in the view model, saves to its stack and tells the constructor callback.
 */
package com.bramerel.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemRatioControlBinding
import com.bramerel.edit.model.PhotoRatioModel
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel
import com.yalantis.ucrop.model.AspectRatio

class RatioControlAdapter(
    private val viewModel: PhotoCollageViewModel,
    private val callback: OnNewSelectedListener?
) :
    RecyclerView.Adapter<RatioControlAdapter.ViewHolder>() {
    /**
     * A value of -1 matches no row, but init overwrites it before any bind.
     */
    var lastSelectedView: Int = -1
    val ratios = listOf(
        PhotoRatioModel(1, 1, R.drawable.ratio_1_1, R.drawable.ratio_1_1_selected, "1:1"),
        PhotoRatioModel(4, 5, R.drawable.ratio_4_5, R.drawable.ratio_4_5_selected, "4:5"),
        PhotoRatioModel(5, 4, R.drawable.ratio_5_4, R.drawable.ratio_5_4_selected, "5:4"),
        PhotoRatioModel(3, 4, R.drawable.ratio_3_4, R.drawable.ratio_3_4_selected, "3:4"),
        PhotoRatioModel(4, 3, R.drawable.ratio_4_3, R.drawable.ratio_4_3_selected, "4:3"),
        PhotoRatioModel(2, 3, R.drawable.ratio_2_3, R.drawable.ratio_2_3_selected, "2:3"),
    )

    /**
     * Starts as 1:1 whatever index is restored; only a tap changes it.
     */
    var selectedRatio = ratios[0]

    init {
        lastSelectedView = viewModel.ratioSelected.value ?: 0
    }

    interface OnNewSelectedListener {
        fun onNewAspectRatioSelected(aspectRatio: AspectRatio)
    }

    var listener: OnNewSelectedListener? = null

    inner class ViewHolder(private val binding: LayoutItemRatioControlBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads bindingAdapterPosition at click time,
            // so it stays correct after the holder is rebound to another row.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // Tapping 4:3 (index 4) while index 0 is highlighted sets selectedRatio to 4:3,
                // notifies the listener and redraws; tapping index 4 again skips this block but
                // still runs the three calls below.
                if (lastSelectedView != position) {
                    selectedRatio = ratios[position]
                    lastSelectedView = position
                    // A PhotoRatioModel is passed where an AspectRatio is expected, so it is an
                    // AspectRatio subtype.
                    listener?.onNewAspectRatioSelected(selectedRatio)
                    // A full redraw lets both the old and the new row update their highlight.
                    notifyDataSetChanged()
                }
                viewModel.updateRatio(position)
                viewModel.saveToStack()
                callback?.onNewAspectRatioSelected(ratios[position])
            }
        }

        fun bind(model: PhotoRatioModel, isSelected: Boolean) {
            binding.ratio = model
            binding.isSelected = isSelected
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return ratios.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(ratios[position], position == lastSelectedView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemRatioControlBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
}
