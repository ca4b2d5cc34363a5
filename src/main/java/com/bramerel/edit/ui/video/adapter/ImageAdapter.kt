/*
 * Shows a grid of AlbumObject thumbnails for the user to pick from, and marks picked ones with a
 * filled radio icon and a 2dp card stroke. updateList replaces the whole list. updateSelectedList
 * sets each item's status and selectPos from a set of chosen paths and refreshes only the rows
 * whose state flips. A click reads the item's selectPos: an item that has one goes to
 * Callback.onRemoveImage, and one without goes to Callback.onImageClicked.
 */
package com.bramerel.edit.ui.video.adapter

import android.view.View
import adapter.click.ViewHolderClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.databinding.ItemImageBinding
import com.bramerel.edit.model.AlbumObject
import com.bramerel.edit.utils.dp
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.visible

class ImageAdapter(val callback: Callback) :
    RecyclerView.Adapter<ImageAdapter.RecyclerViewHolder>() {
    /**
     * updateList assigns the caller's list here by reference, so the caller and this adapter share
     * the same AlbumObject instances that updateSelectedList mutates.
     */
    var list: ArrayList<AlbumObject> = arrayListOf()


    interface Callback {
        fun onImageClicked(albumObject: AlbumObject, pos: Int)
        fun onRemoveImage(albumObject: AlbumObject, position: Int)
    }

    override fun getItemCount() = list.size

    fun updateList(arr: ArrayList<AlbumObject>){
        list = arr
        notifyDataSetChanged()
    }

    /**
     * Items match by path, not by identity, so a set built from other AlbumObject instances still
     * works. For example, if rows 0 and 2 both newly enter the set, row 0 gets selectPos 0 and row
     * 2 gets selectPos 1. Rows that were already selected keep their value and don't advance the
     * counter.
     */
    fun updateSelectedList(tempSet: Set<AlbumObject>) {
        var idx = 0
        var selectPos = 0
        for(item in list) {
            val isContain = tempSet.any { it.path == item.path }
            if(isContain) {
                if(!item.status) {
                    item.selectPos = selectPos++
                    item.status = true
                    notifyItemChanged(idx)
                }
            } else {
                if(item.status) {
                    item.selectPos = null
                    item.status = false
                    notifyItemChanged(idx)
                }
            }
            idx++
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemImageBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_image,
                parent,
                false
            )
        return RecyclerViewHolder(binding!!)
    }


    inner class RecyclerViewHolder(private val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlbumObject, position: Int) {
            Glide.with(itemView.context).load(item.path).into(binding.imgThumb)
            val size: Int
            // The selection look comes from selectPos, not from status. The two stay in step
            // because updateSelectedList always sets or clears both together.
            if (item.selectPos != null) {
                binding.ivSelected.setImageResource(R.drawable.ic_radio_button_selected)
                size = 2.dp
            } else {
                binding.ivSelected.setImageResource(R.drawable.ic_radio_button_unselected)
                size = 0.dp
            }
            binding.cardView.strokeWidth = size
            if (item.isSample == true) {
                binding.tvSample.visible()
            } else {
                binding.tvSample.gone()
            }
            binding.root.setOnClickListener(ViewHolderClickListener(item, this@ImageAdapter, position, 4))
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(item: AlbumObject, adapter: ImageAdapter, position: Int, v: View) = with(adapter) {
             if(item.selectPos != null) {
                 callback.onRemoveImage(item, position)
            } else {
                 callback.onImageClicked(item, position)
            }
        }
    }
}
