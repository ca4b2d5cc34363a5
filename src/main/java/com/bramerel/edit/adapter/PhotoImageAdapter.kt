/*
 * Lists device images after a leading camera tile, highlights the selected image and shows how
 * many times each image was picked. Position 0 is always the camera, and every later position maps
 * to imageUris shifted by one. selectedUri and selectedCountMap are read at bind time. Taps go to
 * onCameraClick or onImageClick.
 */
package com.bramerel.edit.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.model.PhotoImageItem

/**
 * selectedUri can be reassigned from outside, but nothing here rebinds rows when it changes, so
 * only rows bound afterwards show the new selection.
 */
class PhotoImageAdapter(
    private val imageUris: List<PhotoImageItem>,
    private val onImageClick: (PhotoImageItem) -> Unit,
    private val onCameraClick: () -> Unit,
    var selectedUri: Uri? = null,
    private val selectedCountMap: Map<Uri, Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_CAMERA = 0
        private const val TYPE_IMAGE = 1
    }

    /**
     * The extra slot is for the camera tile, so an empty list still shows one item.
     */
    override fun getItemCount(): Int = imageUris.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CAMERA) {
            CameraViewHolder(inflater.inflate(R.layout.layout_item_camera, parent, false))
        } else {
            ImageViewHolder(inflater.inflate(R.layout.layout_item_camera, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_CAMERA else TYPE_IMAGE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraViewHolder) {
            holder.itemView.setOnClickListener { onCameraClick() }
        } else if (holder is ImageViewHolder) {
            // Subtracts the camera slot, so position 3 shows imageUris[2].
            val item = imageUris[position - 1]
            holder.bind(item, item.uri == selectedUri, selectedCountMap)
            holder.itemView.setOnClickListener { onImageClick(item) }
        }
    }

    class CameraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.requireViewById(R.id.imageView)
        private val overlay: View = itemView.requireViewById(R.id.overlay)
        private val textCount: TextView = itemView.requireViewById(R.id.textCount)
        private val frameItemCamera: FrameLayout = itemView.requireViewById(R.id.frameItemCamera)

        fun bind(item: PhotoImageItem, isSelected: Boolean, selectedCountMap: Map<Uri, Int>) {

            // Glide decodes the image at 300 by 300 pixels rather than full size and centre-crops
            // it into the view.
            Glide.with(imageView.context)
                .load(item.uri)
                .centerCrop()
                .override(300, 300)
                .into(imageView)


            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Images missing from the map count as 0, which hides the overlay and the count label.
            val count = selectedCountMap[item.uri] ?: 0
            if (count > 0) {
                overlay.visibility = View.VISIBLE
                textCount.visibility = View.VISIBLE
                textCount.text = count.toString()
            } else {
                overlay.visibility = View.GONE
                textCount.visibility = View.GONE
            }
            if (isSelected) {
                frameItemCamera.setBackgroundResource(R.drawable.image_selected_border)
            } else {
                // Resource id 0 removes the selection border.
                frameItemCamera.setBackgroundResource(0)
            }
        }
    }
}
