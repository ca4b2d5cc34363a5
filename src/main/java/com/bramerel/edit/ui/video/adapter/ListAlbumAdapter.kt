/*
 * Lists photo albums with a cover thumbnail, a name and an image count, and reports a tapped album
 * through Callback.onClickAlbum. setListAlbum copies the given albums into a private list and
 * redraws every row. The companion onAlbumClick takes an album and the position a row was bound
 * with, and passes both to the callback.
 */
package com.bramerel.edit.ui.video.adapter

import android.view.View
import adapter.click.ViewHolderClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.databinding.LayoutItemAlbum1Binding
import com.bramerel.edit.model.AlbumObject

class ListAlbumAdapter(private val context: Context, private val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list, so adding to or removing from the list passed to
     * setListAlbum doesn't reach the adapter until setListAlbum is called again.
     */
    private val listAlbums = mutableListOf<AlbumObject>()

    interface Callback{
        fun onClickAlbum(albumObject: AlbumObject, position: Int)
    }

    override fun getItemCount(): Int = listAlbums.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ListAlbumViewHolder, so this check always passes.
        if (holder is ListAlbumViewHolder) {
            holder.bind(listAlbums[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = LayoutItemAlbum1Binding.inflate(inflater, parent, false)
        return ListAlbumViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListAlbum(list: List<AlbumObject>) {
        listAlbums.clear()
        listAlbums.addAll(list)
        notifyDataSetChanged()
    }

    inner class ListAlbumViewHolder(private val binding: LayoutItemAlbum1Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(albumObject: AlbumObject, position: Int) {
            binding.apply {
                Glide.with(context).load(albumObject.path).into(ivAlbum)
                tvAlbumName.text = albumObject.nameAlbum
                // imageLength is shown as a plain number with no unit text.
                tvSize.text = albumObject.imageLength.toString()
                root.setOnClickListener(ViewHolderClickListener(this@ListAlbumAdapter, albumObject, position, 6))
            }
        }
    }

    companion object {
        @JvmStatic
        fun onAlbumClick(adapter: ListAlbumAdapter, albumObject: AlbumObject, position: Int, v: View) {
            adapter.callback.onClickAlbum(albumObject, position)
        }
    }
}
