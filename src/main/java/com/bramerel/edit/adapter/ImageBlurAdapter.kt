/*
 * Lists image URIs as choices for a blurred background. Row 0 is a tile that opens the image
 * picker through the supplied launcher, and the other rows load their URI with Glide. Picking an
 * image row stores the position, sends the URI to the listener, redraws all rows, and records type
 * 3 and the index in the view model before saving to its stack. updateBlur sends the current
 * choice again. uris is lateinit, so it must be assigned before the RecyclerView asks for the item
 * count.
 */
package com.bramerel.edit.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import app.consent.init.NavigationClickListener
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemImageBlurBinding
import com.bramerel.edit.ui.collage.listener.ImageBlurListener
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel
import com.bramerel.edit.ui.picker.view.PhotoImagePickerActivity

class ImageBlurAdapter(
    private val imageBlurListener: ImageBlurListener?,
    private val viewModel: PhotoCollageViewModel,
    private val launcher: ActivityResultLauncher<Intent>
) : RecyclerView.Adapter<ImageBlurAdapter.ViewHolder>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Entry 0 is
     * never loaded or sent, because row 0 is the storage tile.
     */
    lateinit var uris: List<String>

    companion object{
        const val TAG = "ImageBlurAdapter"

        @JvmStatic
        fun onImageBlurItemClick(adapter: ImageBlurAdapter, position: Int, v: View) = adapter.setClickItem(position)
    }

    /**
     * Stays -1 until an image row is picked, because setClickItem ignores position 0.
     */
    var selectedIndex = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return uris.size
    }

    fun setClickItem(position: Int) {
        // position 0 is the "add from storage" item
        if (position == 0) {
            return
        }
        selectedIndex = position

        // If the listener is null, only the adapter and view-model state change.
        imageBlurListener?.onImageBlurSelected(uris[position])
        notifyDataSetChanged()
        // 3 marks a blurred image background
        viewModel.typeBackground = 3
        viewModel.idBGCurrent = selectedIndex
        viewModel.saveToStack()
    }

    /**
     * Acts only when an image row is selected: > 0 excludes both -1 and the tile at 0. It sends
     * the same URI again and refreshes just that one row.
     */
    fun updateBlur() {
        if (selectedIndex > 0) {
            imageBlurListener?.onImageBlurSelected(uris[selectedIndex])
            notifyItemChanged(selectedIndex)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.binding.imageStorage.setImageResource(R.drawable.add_storage)
            holder.binding.isSelected = position == selectedIndex
            holder.binding.executePendingBindings()
            // Both branches set both visibilities, because recycled holders can move between the
            // storage tile and image rows.
            holder.binding.imageStorage.visibility = View.VISIBLE
            holder.binding.layout.visibility = View.INVISIBLE
            holder.binding.imageStorage.setOnClickListener {
                val intent = Intent(holder.binding.root.context, PhotoImagePickerActivity::class.java)
                // The picked image comes back through the launcher's registered callback, not
                // through this adapter.
                intent.putExtra("PICKER_TARGETS", "ADD_1_IMAGE_COLLAGE")
                launcher.launch(intent)
            }
        } else {
            holder.binding.imageStorage.visibility = View.INVISIBLE
            holder.binding.layout.visibility = View.VISIBLE
            // Rows at position 1 and above show uris[position] directly, so the list's first entry
            // lines up with the tile.
            holder.bind(uris[position], isSelected = position == selectedIndex)
            holder.binding.layout.setOnClickListener(NavigationClickListener(this, position, 3))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemImageBlurBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: LayoutItemImageBlurBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(uriString: String, isSelected: Boolean) {
            val uri = Uri.parse(uriString)
            // Glide replaces any earlier load into this recycled ImageView.
            Glide.with(binding.root)
                .load(uri)
                .into(binding.image)
            binding.isSelected = isSelected
            binding.executePendingBindings()
        }
    }
}
