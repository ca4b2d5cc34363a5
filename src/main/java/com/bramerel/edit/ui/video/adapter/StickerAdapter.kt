/*
 * Shows sticker images from the app's assets in a list and reports taps. Each row loads its asset
 * through Glide and gets a ViewHolderClickListener built from the adapter, the sticker path and
 * the position. handleItemClick is a static entry point that passes a path and position on to
 * listener.
 */
package com.bramerel.edit.ui.video.adapter

import android.view.View
import adapter.click.ViewHolderClickListener
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.databinding.ItemSticker1Binding

class StickerAdapter(
    val context: Context,
    var listSticker: ArrayList<String>
) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {
    // implement action on item click
    var listener: OnClickItemListener? = null

    override fun getItemCount(): Int {
        return listSticker.size
    }

    interface OnClickItemListener {
        fun onClickItem(path: String, position: Int)
    }

    override fun onBindViewHolder(viewHolder: StickerViewHolder, position: Int) {
        viewHolder.bind(position)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): StickerViewHolder {
        return StickerViewHolder(
            ItemSticker1Binding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }

    inner class StickerViewHolder(private val binding: ItemSticker1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = listSticker[position]
            Glide.with(context).load(Uri.parse("file:///android_asset/" + listSticker[position]))
                .into(binding.imgSticker)

            binding.root.setOnClickListener(ViewHolderClickListener(this@StickerAdapter, item, position, 7))
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: StickerAdapter, item: String, position: Int, v: View) {
            adapter.listener?.onClickItem(item, position)
        }
    }

}
