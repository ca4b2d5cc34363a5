/*
 * Shows video templates where row 0 stands for having no template and the other rows show animated
 * thumbnails. Selection lives in each VideoTemplate's isSelect flag inside mList. Each bind draws
 * a main-colored stroke on a selected row and a transparent one elsewhere. The companion click
 * handlers clear the first row found selected, mark the new one, notify the rows whose look
 * changed and tell listener, passing null when the no-template row is chosen.
 */
package com.bramerel.edit.ui.video.adapter

import android.view.View
import adapter.click.ViewHolderClickListener
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseAdapter
import com.bramerel.edit.base.BaseViewHolder
import com.bramerel.edit.databinding.ItemTemplateVideoBinding
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.utils.ext.toGone
import com.bramerel.edit.utils.ext.toVisible

class TemplateVideoAdapter(context: Context, mutableList: List<VideoTemplate?>, var listener: ItemListener) :
    BaseAdapter<VideoTemplate?>(mutableList, context) {

    interface ItemListener {
        fun onClickItem(videoTemplate: VideoTemplate?, pos: Int)
    }

    /**
     * Every row, row 0 included, must hold a non-null template: the !! throws NullPointerException
     * on a null entry.
     */
    override fun onBindView(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        val holder = viewHolder as TemplateVideoViewHolder
        if (position == 0) {
            holder.bindData(mList.get(position)!!, position)
        } else {
            holder.bindData(mList.get(position)!!, position)
        }

    }

    override fun viewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return TemplateVideoViewHolder(
            ItemTemplateVideoBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    inner class TemplateVideoViewHolder(binding: ItemTemplateVideoBinding) :
        BaseViewHolder<ItemTemplateVideoBinding>(binding) {
        override fun loadData(data: Any, position: Int) {
        }

        /**
         * The stroke and view visibility are set on every bind because holders are reused for
         * other positions and would otherwise keep the previous row's look.
         */
        fun bindData(data: Any, position: Int) {
            if (position == 0) {
                if (data is VideoTemplate) {
                    if (data.isSelect == true) {
                        binding.cvFrame.setStrokeColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main
                            )
                        )
                    } else {
                        binding.cvFrame.setStrokeColor(Color.TRANSPARENT)
                    }
                }
                // Row 0 shows only the no-template icon; the thumbnail and the all-template icon
                // are hidden.
                toVisible(binding.ivNonTemplate)
                toGone(binding.ivAllTemplate)
                toGone(binding.imgThumb)
                binding.root.setOnClickListener(ViewHolderClickListener(this@TemplateVideoAdapter, this, position, 8))

            } else if (data is VideoTemplate) {
                if (data.isSelect) {
                    binding.cvFrame.setStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.main
                        )
                    )
                } else {
                    binding.cvFrame.setStrokeColor(Color.TRANSPARENT)
                }
                toGone(binding.ivNonTemplate)
                toVisible(binding.imgThumb)
                // The thumbnail is decoded as a GIF and cropped to fill the view; if loading fails
                // the launcher foreground drawable is shown instead.
                Glide.with(context).asGif().load(data.thumb).error(R.drawable.ic_launcher_foreground).centerCrop().into(binding.imgThumb)
                binding.root.setOnClickListener(AdapterClickListener(data, this@TemplateVideoAdapter, position, this, 2))
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleNonTemplateClick(adapter: TemplateVideoAdapter, holder: TemplateVideoViewHolder, i: Int, v: View) {
            // Clears the previous selection first, e.g. if row 3 was selected its flag goes false
            // and row 3 is rebound without the stroke.
            var index = adapter.mList.indexOfFirst { it?.isSelect == true }
            if (index != -1) {
                adapter.mList[index]?.isSelect = false

                adapter.notifyItemChanged(index)
            }

            // Row 0's entry is marked selected and its view is highlighted directly. The listener
            // receives null to mean no template.
            adapter.mList[i]?.isSelect = true
            holder.binding.cvFrame.setStrokeColor(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.main
                )
            )
            adapter.listener.onClickItem(null, i)
        }

        @JvmStatic
        fun handleTemplateClick(data: Any, adapter: TemplateVideoAdapter, i: Int, holder: TemplateVideoViewHolder, v: View) {
            val item = data as VideoTemplate
            // Tapping the template that is already selected returns at once, so listener is not
            // called again for it.
            if (item.isSelect == true) {
                return
            } else {
                var index = adapter.mList.indexOfFirst { it?.isSelect == true }
                if (index != -1) {
                    adapter.mList[index]?.isSelect = false
                    adapter.notifyItemChanged(index)
                }

                // Marks the new row and rebinds it so its stroke appears; with row 2 selected,
                // tapping row 5 rebinds rows 2 and 5 and sends row 5's template to listener.
                item.isSelect = true
                adapter.notifyItemChanged(i)
                // The position sent is the holder's current adapter position rather than the i
                // captured at bind time.
                adapter.listener.onClickItem(item, holder.bindingAdapterPosition)
            }
        }
    }
}
