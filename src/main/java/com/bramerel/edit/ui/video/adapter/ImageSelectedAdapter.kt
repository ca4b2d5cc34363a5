/*
 * Shows the chosen image paths as a vertical or horizontal strip of thumbnails, each with a delete
 * button. isHorizontal is fixed at construction, so onCreateViewHolder always inflates one of two
 * bindings and onBindViewHolder dispatches on the holder type. The list belongs to the caller, and
 * insertItem, setList and removeItem edit it in place. The companion onDeleteClick overloads
 * remove the path first and then pass the removed path and its former index to
 * Callback.onRemoveClicked.
 */
package com.bramerel.edit.ui.video.adapter

import android.view.View
import adapter.click.ViewHolderClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.databinding.ItemImageSelectedBinding
import com.bramerel.edit.databinding.LayoutItemImageSelectedHorizontalBinding

class ImageSelectedAdapter(private val isHorizontal: Boolean = false, val list: ArrayList<String>, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface Callback {
        fun onRemoveClicked(item: String, pos: Int)
    }

    /**
     * A stale position makes removeAt throw. The exception is caught and printed rather than
     * crashing. The whole list is redrawn because every later row's bound position shifts down by
     * one.
     */
    private fun removeItem(pos: Int) {
        try {
            list.removeAt(pos)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount() = list.size


    fun insertItem(item: String) {
        list.add(item)
        // The notify call comes after the add, so it uses the new last index. For example, a
        // fourth path is inserted at index 3.
        notifyItemInserted(itemCount - 1)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is ImagesSelectedHorizontalViewHolder) {
            holder.bind(item, position)
        } else if (holder is RecyclerViewHolder) {
            holder.bind(item, position)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (isHorizontal) {
            val binding =
                LayoutItemImageSelectedHorizontalBinding.inflate(inflater, parent, false)
            return ImagesSelectedHorizontalViewHolder(binding)
        }
        val binding = DataBindingUtil.inflate<ItemImageSelectedBinding>(
            inflater,
            R.layout.item_image_selected,
            parent,
            false,
        )
        return RecyclerViewHolder(binding!!)
    }

    /**
     * Clears and refills the caller's list instead of swapping the reference, so the same list
     * object stays shared with the caller.
     */
    fun setList(tempList: List<String>) {
        list.clear()
        list.addAll(tempList)
        notifyDataSetChanged()
    }

    inner class RecyclerViewHolder(private val binding: ItemImageSelectedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int) {
            Glide.with(itemView.context).load(item).centerCrop()
                .into(binding.imgThumb)
            binding.imgDelete.setOnClickListener(AdapterClickListener(this@ImageSelectedAdapter, this, position, item, 1))
        }
    }

    inner class ImagesSelectedHorizontalViewHolder(private val binding: LayoutItemImageSelectedHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int) {
            Glide.with(itemView.context).load(item).centerCrop()
                .into(binding.imgThumb)
            binding.imgDelete.setOnClickListener(ViewHolderClickListener(position, this@ImageSelectedAdapter, item))

        }
    }

    companion object {
        @JvmStatic
        fun onDeleteClick(adapter: ImageSelectedAdapter, holder: RecyclerViewHolder, boundPosition: Int, item: String, v: View) { with(adapter) {
            // The tile's current place: a drag moves tiles without rebinding them.
            val position = holder.bindingAdapterPosition
            // With two images or fewer nothing is removed and a toast is shown instead. For
            // example, deleting from three leaves two, but deleting from two is refused.
            if(list.size <= 2) {
                Toast.makeText(holder.itemView.context, R.string.at_least_2_images, Toast.LENGTH_SHORT).show()
                return
            }
            // A holder that is no longer tied to an adapter position reports -1 (NO_POSITION), and
            // then the click is dropped.
            if (position != -1) {
                removeItem(position)

                callback.onRemoveClicked(item, position)
            }
        } }

        @JvmStatic
        fun onDeleteClick(position: Int, adapter: ImageSelectedAdapter, item: String, v: View) = with(adapter) {
            if (position != -1) {
                removeItem(position)
                callback.onRemoveClicked(item, position)
            }
        }
    }
}
