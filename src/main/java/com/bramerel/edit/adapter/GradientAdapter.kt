/*
 * Shows the fixed list of gradient drawables from GradientColorAsset as tiles and records which
 * one the user picks. The click handler stores the position in selectedIndex, passes that
 * gradient's drawable to the listener and redraws every row, so only the matching row binds as
 * selected. It then writes the background type and index into the shared view model, saves to its
 * stack and calls the resetSolidAdapter callback.
 */
package com.bramerel.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.init.NavigationClickListener
import com.bramerel.edit.databinding.LayoutItemGradientBinding
import com.bramerel.edit.model.PhotoGradientModel
import com.bramerel.edit.ui.collage.assets.GradientColorAsset
import com.bramerel.edit.ui.collage.listener.GradientColorListener
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel

class GradientAdapter(
    private val gradientColorListener: GradientColorListener,
    private val viewModel: PhotoCollageViewModel,
    private val resetSolidAdapter: () -> Unit,
) : RecyclerView.Adapter<GradientAdapter.ViewHolder>() {

    companion object {
        const val TAG = "GradientAdapter"

        @JvmStatic
        fun onGradientItemClick(adapter: GradientAdapter, position: Int, v: View) = with(adapter) {
            // Set before notifyDataSetChanged so that the rebind highlights only this position.
            // The View argument is not used.
            selectedIndex = position

            gradientColorListener.onGradientSelected(gradients[position].drawable)
            notifyDataSetChanged()
            // 1 marks a gradient background
            viewModel.typeBackground = 1
            viewModel.idBGCurrent = selectedIndex
            // Called only after both view-model fields are assigned.
            viewModel.saveToStack()
            resetSolidAdapter()
        }
    }

    /**
     * Loaded once, when the adapter is created. Positions index this list in both binding and
     * click handling.
     */
    val gradients: List<PhotoGradientModel> = GradientColorAsset.listGradientColor()
    /**
     * NO_POSITION is -1 and matches no row, so nothing starts selected.
     */
    var selectedIndex = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemGradientBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return gradients.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Selection is worked out again on every bind by comparing the position with
        // selectedIndex.
        holder.bind(gradients[position].drawable, position == selectedIndex)

        holder.binding.layout_2.setOnClickListener(NavigationClickListener(this, position, 2))
    }

    inner class ViewHolder(val binding: LayoutItemGradientBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(gradient: Int, isSelected: Boolean) {
            binding.imageGradient.setImageResource(gradient)
            binding.isSelected = isSelected
            binding.executePendingBindings()
        }
    }
}
