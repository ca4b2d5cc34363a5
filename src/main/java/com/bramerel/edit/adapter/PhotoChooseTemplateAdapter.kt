/*
 * Shows photo templates as cards with a thumbnail, a premium badge, a status label or a download
 * percentage, and passes the tapped template to onClickDownload. ListAdapter diffs each submitted
 * list with DiffCallback, matching rows by template id and rebinding only rows whose templates are
 * not equal. Download progress comes from the map given at construction and is read only inside
 * bind, so a new percentage shows on screen only after that card is bound again.
 */
package com.bramerel.edit.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bramerel.edit.R
import com.bramerel.edit.data.model.PhotoTemplate
import com.bramerel.edit.databinding.LayoutItemChooseTemplateBinding

class PhotoChooseTemplateAdapter(
    private val onClickDownload: (PhotoTemplate) -> Unit,
    private val downloadProgress: Map<Int, Int> = emptyMap()
) : ListAdapter<PhotoTemplate, PhotoChooseTemplateAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(private val binding: LayoutItemChooseTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: PhotoTemplate) {
            binding.template = item

            // The badge depends on an exact, case-sensitive match, so a tier such as "Premium"
            // leaves it hidden.
            binding.icPremium.visibility = if (item.tier == "premium") View.VISIBLE else View.GONE

            // Glide loads the thumbnail at its source pixel size with no fade. The same drawable
            // serves as placeholder and error image, so a failed load looks like one still in
            // progress.
            Glide.with(binding.imageView.context)
                .load(item.thumbUrl)
                .placeholder(R.drawable.banner_remove_bg)
                .error(R.drawable.banner_remove_bg)
                .override(Target.SIZE_ORIGINAL)
                .dontAnimate()
                .into(binding.imageView)

            // A status of exactly "Use" gets the download background with white text, and every
            // other status gets the use background with black text.
            if (item.status == "Use") {
                binding.templateStatus.setBackgroundResource(R.drawable.background_download_text)
                binding.templateStatus.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.white)
                )
            } else {
                binding.templateStatus.setBackgroundResource(R.drawable.background_use_text)
                binding.templateStatus.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_black)
                )
            }

            // The key is the template id converted with toInt, so the progress map must be keyed
            // by that same Int.
            val progress = downloadProgress[item.id.toInt()]
            // A missing value, 0 or anything above 100 shows the status label. A value of 45 hides
            // the label and shows "45%", and 100 still shows "100%".
            if (progress != null && progress in 1..100) {
                binding.templateProgress.visibility = View.VISIBLE
                binding.templateStatus.visibility = View.GONE
                binding.templateProgress.text = "$progress%"
            } else {
                binding.templateProgress.visibility = View.GONE
                binding.templateStatus.visibility = View.VISIBLE
            }

            binding.root.setOnClickListener {
                if (item.status != "Use") {
                }
                // Every tap passes the item on whatever its status, so the callback has to decide
                // between downloading and using it.
                onClickDownload(item)
            }
        }
    }

    /**
     * Identity is the id, so an edited template keeps its row and is only rebound when the equals
     * check on PhotoTemplate reports a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<PhotoTemplate>() {
        override fun areItemsTheSame(oldItem: PhotoTemplate, newItem: PhotoTemplate): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PhotoTemplate, newItem: PhotoTemplate): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = LayoutItemChooseTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
