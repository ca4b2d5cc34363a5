/*
 * Shows filters as thumbnail cards, outlines each one whose status is true, and reports taps by
 * position to the ItemListener. changeStatus moves the outline using Boolean payloads, so the
 * payload bind changes only the stroke width and does not reload the thumbnail. Row clicks go
 * through a NavigationClickListener built with the adapter and position, and onItemClick forwards
 * a position to the listener.
 */
package com.bramerel.edit.ui.video.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.consent.init.NavigationClickListener

import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.databinding.ItemEditComponentBinding
import com.bramerel.edit.model.FilterObj
import com.bramerel.edit.utils.dp

class FilterAdapter(
    var context: Context,
    var arr: ArrayList<FilterObj>,
    var listener: ItemListener
) :
    RecyclerView.Adapter<FilterAdapter.TransitionViewHolder>() {


    interface ItemListener {
        fun onClickItem(pos: Int)
    }


    override fun getItemCount(): Int {
        return arr.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitionViewHolder {
        val binding =
            ItemEditComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TransitionViewHolder(binding)
    }

    /**
     * Equal positions do nothing, and -1 on either side skips that side. For example,
     * changeStatus(-1, 3) only outlines item 3, and changeStatus(3, 5) moves the outline from 3 to
     * 5.
     */
    fun changeStatus(from: Int, to: Int) {
        if (from == to) return
        if (from != -1) {
            arr[from].status = false
            notifyItemChanged(from, false)
        }
        if (to != -1) {
            arr[to].status = true
            notifyItemChanged(to, true)
        }

    }

    fun getItem(pos: Int): FilterObj {

        return arr[pos]
    }

    override fun onBindViewHolder(holder: TransitionViewHolder, position: Int) {

        holder.bindData(position)

    }


    override fun onBindViewHolder(
        holder: TransitionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Without payloads a full bind runs. Otherwise only the first payload is read, and
        // changeStatus always posts a Boolean.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bindData(payloads[0] as Boolean)
        }
    }


    inner class TransitionViewHolder(private val binding: ItemEditComponentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            val item = getItem(position)
            // pathPreview is relative to the assets folder, loaded through the android_asset file
            // URI.
            Glide.with(context).load("file:///android_asset/${item.pathPreview}")
                .into(binding.imgThumb)
            binding.txtName.text = item.name
            // Both branches set the stroke because recycled views keep the last width.
            if (item.status) {
                binding.cvFrame.strokeWidth = 2.dp
            } else
                binding.cvFrame.strokeWidth = 0.dp
            binding.root.setOnClickListener(NavigationClickListener(this@FilterAdapter, position, 8))
            // Item 0 gets its own background colour. Other items are reset to transparent, since
            // views are reused.
            if (position == 0) binding.cvFrame.setCardBackgroundColor(context.getColor(R.color.color_non_style))
            else binding.cvFrame.setCardBackgroundColor(Color.TRANSPARENT)
        }

        fun bindData(status: Boolean) {
            if (status) {
                binding.cvFrame.strokeWidth = 2.dp
            } else
                binding.cvFrame.strokeWidth = 0.dp
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: FilterAdapter, position: Int, v: View) = adapter.listener.onClickItem(position)
    }
}
