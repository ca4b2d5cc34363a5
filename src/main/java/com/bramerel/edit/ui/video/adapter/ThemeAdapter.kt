/*
 * Lists selectable themes, each with an asset thumbnail, a name and a frame stroke that marks the
 * selected one, and reports taps by position to an ItemListener. changeStatus moves the selection
 * flag in the backing list and posts Boolean payloads, so only the stroke is redrawn and the
 * thumbnail is not reloaded. setPurchase stores the flag and rebinds every row.
 */
package com.bramerel.edit.ui.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.databinding.ItemEditComponentBinding
import com.bramerel.edit.model.ThemeObj
import com.bramerel.edit.utils.AssetReader
import com.bramerel.edit.utils.dp
import com.bramerel.edit.utils.ext.gone

class ThemeAdapter constructor(
    var context: Context,
    var hasPurchase: Boolean,
    var arr: ArrayList<ThemeObj>,
    var listener: ItemListener

) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {
    /**
     * While this is false, taps on rows reach no listener.
     */
    var isClick = true

    /**
     * The flag is cleared before it is set, so when from equals to the item still ends up
     * selected. In that case only one notification is posted, carrying true.
     */
    fun changeStatus(from: Int, to: Int) {
        arr[from].status = false
        arr[to].status = true

        if (from != to) notifyItemChanged(from, false)
        notifyItemChanged(to, true)
    }

    fun getItem(pos: Int): ThemeObj = arr[pos]

    override fun getItemCount(): Int = arr.size

    interface ItemListener {
        fun onClickItem(pos: Int)
    }

    fun setPurchase(hasPurchase: Boolean) {
        this.hasPurchase = hasPurchase
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        return ThemeViewHolder(
            ItemEditComponentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun onBindViewHolder(
        holder: ThemeViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // Only the first payload is read, and it is cast to the Boolean sent by changeStatus. An
        // empty list falls through to the two-argument overload for a full bind.
        if (payloads.isNotEmpty()) {
            holder.bindData(payloads[0] as Boolean)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class ThemeViewHolder constructor(private val binding: ItemEditComponentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            val item = getItem(adapterPosition)
            // readBitmapFromAsset runs on every full bind, before Glide receives the resulting
            // bitmap.
            Glide.with(context).load(AssetReader.readBitmapFromAsset(context, item.thumb))
                .into(binding.imgThumb)
            binding.ivIapMaker.gone()
            binding.txtName.text = item.name
            if (item.status) {
                // A 2dp stroke marks the selected theme and 0dp hides the frame. The payload bind
                // below applies the same rule.
                binding.cvFrame.strokeWidth = 2.dp

            } else {
                binding.cvFrame.strokeWidth = 0.dp
            }
            binding.root.setOnClickListener {
                if (isClick) {
                    // adapterPosition is read at tap time, so the reported index is the row's
                    // current place in the adapter.
                    listener.onClickItem(adapterPosition)
                }
            }
        }

        fun bindData(status: Boolean) {

            if (status) {
                binding.cvFrame.strokeWidth = 2.dp
            } else {
                binding.cvFrame.strokeWidth = 0.dp
            }
        }
    }
}
