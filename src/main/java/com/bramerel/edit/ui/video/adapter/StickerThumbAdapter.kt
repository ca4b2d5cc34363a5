/*
 * Shows a row of sticker thumbnails where one row can be drawn as chosen, and reports taps by
 * position. chooseIndex decides which row loads imageThumbSelected instead of imageThumb. Rows
 * read it only when bound, so code that changes it must also notify the adapter for the highlight
 * to move. Each row gets a NavigationClickListener built with this adapter and the position, and
 * handleItemClick passes a position on to listener.
 */
package com.bramerel.edit.ui.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.init.NavigationClickListener
import com.bumptech.glide.Glide
import com.bramerel.edit.databinding.ItemStickerThumbBinding
import com.bramerel.edit.model.StickerThumbObj

class StickerThumbAdapter(
    var context: Context,
    var listThumbSticker: ArrayList<StickerThumbObj>,
) : RecyclerView.Adapter<StickerThumbAdapter.StickerThumbViewHolder>() {
    var listener: StickerThumbListener? = null
    /**
     * -1 matches no position, so at first every row shows its normal thumbnail.
     */
    var chooseIndex = -1

    override fun getItemCount(): Int {
        return listThumbSticker.size
    }

    interface StickerThumbListener {
        fun onItemClick(position: Int)
    }

    override fun onBindViewHolder(holder: StickerThumbViewHolder, position: Int) {
        val item = listThumbSticker[position]
        holder.bind(item, position)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StickerThumbViewHolder {
        return StickerThumbViewHolder(
            ItemStickerThumbBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }

    inner class StickerThumbViewHolder(
        internal val binding: ItemStickerThumbBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StickerThumbObj, position: Int) {
            if (chooseIndex == position) {
                Glide.with(context).load(listThumbSticker[position].imageThumbSelected)
                    .into(binding.imgThumb)
            } else {
                Glide.with(context).load(listThumbSticker[position].imageThumb)
                    .into(binding.imgThumb)
            }

            binding.root.setOnClickListener(NavigationClickListener(this@StickerThumbAdapter, position, 9))
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: StickerThumbAdapter, position: Int, v: View) =
            adapter.listener!!.onItemClick(position)
    }
}
