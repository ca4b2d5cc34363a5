/*
 * Binds video templates into a two-column staggered grid, each tile showing an animated GIF
 * thumbnail and a status label that sends taps to the supplied callback. The base adapter hands
 * each holder its list item by position. The holder sets the image's height ratio from that
 * position, loads the thumbnail and styles the label by whether the template's status is USE. Taps
 * on the label call onClickUse for usable templates and onClickTry otherwise, the latter with a
 * TemplateTryListener built from the holder, the adapter and the item.
 */
package com.bramerel.edit.ui.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseAdapter
import com.bramerel.edit.base.BaseViewHolder
import com.bramerel.edit.databinding.LayoutItemChooseTemplateVideoHomeBinding
import com.bramerel.edit.model.Status
import com.bramerel.edit.model.VideoTemplate

class TemplateVideoHomeAdapter(
    mutableList: MutableList<VideoTemplate>, context: Context,
    val callback: Callback,
) : BaseAdapter<VideoTemplate>(mutableList, context) {

    /**
     * The cast holds because viewHolder below only ever creates TemplateVideoHomeViewHolder.
     */
    override fun onBindView(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        (viewHolder as TemplateVideoHomeAdapter.TemplateVideoHomeViewHolder).loadData(mList[position], position)
    }

    override fun viewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return TemplateVideoHomeViewHolder(
            LayoutItemChooseTemplateVideoHomeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    inner class TemplateVideoHomeViewHolder(binding: LayoutItemChooseTemplateVideoHomeBinding) :
        BaseViewHolder<LayoutItemChooseTemplateVideoHomeBinding>(binding) {
        override fun loadData(data: Any, position: Int) {
            data as VideoTemplate
            // col and row cycle every four positions: 0 gives (0,0), 1 gives (0,1), 2 gives (1,0)
            // and 3 gives (1,1). So positions 0 and 3 get the 0.85 ratio and positions 1 and 2 get
            // 0.55, and the pattern repeats from position 4.
            val col = (position / 2) % 2
            val row = position % 2
            binding.imageView.layoutParams = (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).apply {

                // Alternate tall and short tiles so the two-column grid looks staggered
                val tileRatio = if ((col == 0 && row == 0) || (col == 1 && row == 1)) {
                    "H,0.85:1"
                } else {
                    "H,0.55:1"
                }

                // With the H prefix the height is derived from the width. A 0.85:1 ratio gives a
                // height of about 1.18 times the width, and 0.55:1 gives about 1.82 times the
                // width.
                dimensionRatio = tileRatio
            }
            Glide.with(context).asGif().load(data.thumb)
                .into(binding.imageView)

            // isUse is captured by the click listener below, so the tap action always matches the
            // label shown at bind time.
            val isUse = data.status == Status.USE

            if (!isUse) {
                binding.templateStatus.text = ContextCompat.getString(context, R.string._try)
                binding.templateStatus.setBackgroundResource(R.drawable.rounded_text_bg_try)
                binding.templateStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_black
                    )
                )
            } else {
                binding.templateStatus.text = ContextCompat.getString(context, R.string.use)
                binding.templateStatus.setBackgroundResource(R.drawable.bg_download_text)
                binding.templateStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
            }

            // The listener is replaced on every bind, so a recycled holder does not keep the
            // previous item's action.
            binding.templateStatus.setOnClickListener {
                if (isUse) {
                    callback.onClickUse(data)
                } else {
                    callback.onClickTry(data, TemplateTryListener(this, this@TemplateVideoHomeAdapter, data))
                }
            }
        }
    }
}
