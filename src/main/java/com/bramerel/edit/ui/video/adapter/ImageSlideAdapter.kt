/*
 * Shows the slideshow clips as a strip of thumbnails with their durations, optionally followed by
 * a "+" cell. Each ImageSlideObj holds one clip's selection, duration, filter and transition, and
 * the change methods edit it in place. Selection and duration changes are sent as Boolean and
 * Float payloads, so the three-argument onBindViewHolder restyles only the stroke or the duration
 * text and does not reload the image. Both companion click handlers pass the position to
 * ImageClickListener.onClick, and when showAdd is set a position equal to arr.size means the "+"
 * cell.
 */
package com.bramerel.edit.ui.video.adapter

import android.view.View
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.databinding.ItemAddBinding
import com.bramerel.edit.databinding.ItemImageSlideBinding
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.utils.Utils
import com.bramerel.edit.utils.dp

class ImageSlideAdapter(
    private val context: Context,
    private val listener: ImageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_ITEM = 0
    private val TYPE_ADD = 1
    var arr = arrayListOf<ImageSlideObj>()
    // Only the clip list sets this: it ends with the "+" cell that adds photos.
    var showAdd = false
    interface ImageClickListener {
        fun onClick(pos: Int)
    }

    fun setList(arr: ArrayList<ImageSlideObj>) {
        this.arr = arr
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): ImageSlideObj = arr[pos]

    override fun getItemCount(): Int {
        return arr.size + if (showAdd) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With showAdd, the extra last position is the "+" cell.
        return if (position < arr.size) TYPE_ITEM else TYPE_ADD
    }

    /**
     * Moves the highlight; from is -1 when nothing was selected yet. For example, changeStatus(2,
     * 5) clears row 2 and sets row 5, each with a Boolean payload so only the stroke is redrawn.
     * to must be a clip index, because arr has no entry for the "+" cell.
     */
    fun changeStatus(from: Int, to: Int) {
        if (from != -1) {
            arr[from].status = false
            notifyItemChanged(from, false)
        }
        arr[to].status = true
        notifyItemChanged(to, true)
    }

    fun changeDuration(pos: Int, duration: Float) {
        arr[pos].timeDuration = duration
        notifyItemChanged(pos, duration)
    }

    /**
     * Only the model changes here and no notify call follows. The clip cell draws neither the
     * filter nor the transition.
     */
    fun changeFilter(pos: Int, modeFilter: Int, indexFilter: Int) {
        arr[pos].modeFilter = modeFilter
        arr[pos].indexFilter = indexFilter
    }

    fun changeTransition(pos: Int, modeTransition: Int, indexTransition: Int) {
        arr[pos].modeTransition = modeTransition
        arr[pos].indexTransition = indexTransition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_ITEM) {
            val binding = ItemImageSlideBinding.inflate(inflater, parent, false)
            viewHolder = ImageHolder(binding)
        } else {
            val binding = ItemAddBinding.inflate(inflater, parent, false)
            viewHolder = ItemAddHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageHolder) {
            holder.bindData(position)
        } else {
            (holder as ItemAddHolder).bindData(position)
        }
    }

    // Partial rebind: a Boolean payload updates the selection, a Float payload the duration
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which super hands on to the two-argument
        // onBindViewHolder. Otherwise only the first payload is read, and a payload of any other
        // type, or any payload on the "+" holder, changes nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (holder is ImageHolder && payloads[0] is Boolean) {
                holder.bindData(payloads[0] as Boolean)
            } else if (holder is ImageHolder && payloads[0] is Float) {
                holder.bindData(payloads[0] as Float)
            }
        }
    }

    inner class ImageHolder(private val binding: ItemImageSlideBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The full bind reuses the two payload binders, so the stroke and the duration look the
         * same whichever path drew them.
         */
        fun bindData(position: Int) {
            val item = getItem(position)
            bindData(item.status)
            bindData(item.timeDuration)
            Glide.with(context).load(item.path).centerCrop()
                .into(binding.imgImage)

            binding.root.setOnClickListener(ImageSlideClickListener(this@ImageSlideAdapter, position, 0))
        }


        fun bindData(status: Boolean) {
            // The stroke width is the selection mark: 2dp when selected and 0 otherwise.
            val strokeWidth: Int = if (status == true) 2.dp else 0.dp
            binding.item.strokeWidth = strokeWidth
        }

        fun bindData(duration: Float) {
            binding.txtTimeDuration.text = Utils.formatTimeDuration(duration)
        }
    }

    inner class ItemAddHolder(private val binding: ItemAddBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            itemView.rootView.setOnClickListener(ImageSlideClickListener(this@ImageSlideAdapter, position, 1))
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: ImageSlideAdapter, position: Int, v: View) {
            adapter.listener.onClick(position)
        }

        @JvmStatic
        fun onAddClick(adapter: ImageSlideAdapter, position: Int, v: View) = adapter.listener.onClick(position)
    }

}
