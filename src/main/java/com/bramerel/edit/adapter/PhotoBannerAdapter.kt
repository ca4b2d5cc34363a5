/*
 * Shows banners and ad placeholders in one list. The view type is chosen per item, the matching
 * layout is inflated, and only real banners are bound, so ad rows are left for other code to fill
 * through AdsViewHolder's public binding. DiffUtil matches rows on banner id and refreshes them
 * when equality fails.
 */
package com.bramerel.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.databinding.LayoutItemAdsBannerBinding
import com.bramerel.edit.databinding.LayoutItemBannerBinding
import com.bramerel.edit.model.PhotoBanner

/**
 * Home banners. A null item is the ad slot: it gets an empty frame that an ad can be shown in.
 */
class PhotoBannerAdapter :
    ListAdapter<PhotoBanner?, RecyclerView.ViewHolder>(DiffCallback()) {

    inner class BannerViewHolder(private val binding: LayoutItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PhotoBanner) {
            binding.photoBanner = item
            // Applies the new banner to the views at once instead of on the next frame, so a
            // recycled row never shows the previous banner.
            binding.executePendingBindings()
            binding.layoutBanner.setOnClickListener { item.onClick() }
        }
    }

    inner class AdsViewHolder(val binding: LayoutItemAdsBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * Example: items [a, null, b] give types 1, 0, 1.
         */
        return if (getItem(position) == null) TYPE_ADS else TYPE_BANNER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADS) {
            AdsViewHolder(LayoutItemAdsBannerBinding.inflate(inflater, parent, false))
        } else {
            BannerViewHolder(LayoutItemBannerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Needed because items are nullable; ad holders fall through with nothing bound.
        if (holder is BannerViewHolder && item != null) holder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<PhotoBanner?>() {
        override fun areItemsTheSame(oldItem: PhotoBanner, newItem: PhotoBanner): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PhotoBanner, newItem: PhotoBanner): Boolean {
            // Relies on PhotoBanner's equals, so a content change that equals ignores does not
            // rebind the row.
            return oldItem == newItem
        }
    }

    companion object {
        const val TYPE_ADS = 0
        const val TYPE_BANNER = 1
    }
}
