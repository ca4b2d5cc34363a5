/*
 * Lists transition effects, each with a thumbnail, a name and a frame stroke for the selected one,
 * and forwards taps by position to an ItemListener. Selection changes and late-arriving thumbnails
 * are pushed as typed payloads: a Boolean for the stroke and a Bitmap for the image. The partial
 * bind then updates just that part of the row. The row at position 0 gets a distinct card
 * background, and setPurchase stores its flag and rebinds every row.
 */
package com.bramerel.edit.ui.video.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.databinding.ItemEditComponentBinding
import com.bramerel.edit.model.TransitionObj
import com.bramerel.edit.utils.dp
import com.bramerel.edit.utils.ext.gone

class TransitionAdapter constructor(
    var context: Context,
    private var hasPurchase: Boolean,
    var arr: ArrayList<TransitionObj>,
    var listener: ItemListener
) : RecyclerView.Adapter<TransitionAdapter.TransitionViewHolder>() {

    fun changeStatus(from: Int, to: Int) {
        // Selecting the current item does nothing. A from of -1 means nothing was selected yet, so
        // only the new item is marked: changeStatus(-1, 3) sets arr[3].status and posts true for
        // row 3 alone.
        if (from == to) {
            return
        }
        if (from != -1) {
            arr[from].status = false
            notifyItemChanged(from, false)
        }
        arr[to].status = true
        notifyItemChanged(to, true)
    }

    fun getItem(pos: Int): TransitionObj = arr[pos]

    override fun getItemCount(): Int = arr.size

    interface ItemListener {
        fun onClickItem(pos: Int)
    }

    fun setPurchase(hasPurchase: Boolean) {
        this.hasPurchase = hasPurchase
        notifyDataSetChanged()
    }

    /**
     * The bitmap is stored on the item so a later full bind shows it. It is also sent as the
     * payload, so the visible row updates without a full rebind.
     */
    fun updateThumbs(pos: Int, thumb: Bitmap) {
        arr[pos].bitmap = thumb
        notifyItemChanged(pos, thumb)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitionViewHolder {
        return TransitionViewHolder(
            ItemEditComponentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TransitionViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun onBindViewHolder(
        holder: TransitionViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads are dispatched by type, and only the first one is read. A payload of any
            // other type leaves the row unchanged.
            if (payloads[0] is Boolean) {
                holder.bindData(payloads[0] as Boolean)
            } else if (payloads[0] is Bitmap) {
                holder.bindData(payloads[0] as Bitmap)
            }
        }
    }

    inner class TransitionViewHolder constructor(private val binding: ItemEditComponentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            val item = getItem(adapterPosition)
            // A null bitmap leaves the image view untouched. The thumbnail appears once
            // updateThumbs supplies one.
            item.bitmap?.let {
                binding.imgThumb.setImageBitmap(it)
            }
            binding.ivIapMaker.gone()
            binding.txtName.text = item.name
            if (item.status) {
                binding.cvFrame.strokeWidth = 2.dp

            } else {
                binding.cvFrame.strokeWidth = 0.dp
            }
            binding.root.setOnClickListener {
                listener.onClickItem(adapterPosition)
            }

            // The first item is the "no transition" entry and gets its own background
            if (adapterPosition == 0) {
                binding.cvFrame.setCardBackgroundColor(context.getColor(R.color.color_non_style))
            } else {
                // Color 0 is fully transparent. This undoes the position 0 background when the
                // holder is reused for another row.
                binding.cvFrame.setCardBackgroundColor(0)
            }
        }

        fun bindData(status: Boolean) {
            if (status) {
                binding.cvFrame.strokeWidth = 2.dp
            } else {
                binding.cvFrame.strokeWidth = 0.dp
            }
        }

        fun bindData(bitmap: Bitmap) {

            // Glide receives a bitmap already in memory, so this path reads nothing from assets.
            Glide.with(itemView.context)
                .load(bitmap)
                .into(binding.imgThumb)
        }
    }


}
