/*
 * Shows share targets as list rows and reports a tapped item through the onClick callback given to
 * the constructor. BaseAdapter builds rows from layout_item_share_app and diffs lists with the
 * callback below. Each bound row gets a listener made from this adapter and its position, and
 * onItemClick turns a position into its item for onClick.
 */
package com.bramerel.edit.ui.save

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.consent.init.NavigationClickListener
import com.bramerel.edit.R
import com.bramerel.edit.model.PhotoShareApp
import com.bramerel.edit.utils.BaseAdapter

class PhotoShareAppAdapter(private val onClick: (PhotoShareApp) -> Unit) :
    BaseAdapter<PhotoShareApp>(
        R.layout.layout_item_share_app,
        object : DiffUtil.ItemCallback<PhotoShareApp>() {
            /**
             * Identity is the package name, so two entries whose package is null count as the same
             * item.
             */
            override fun areItemsTheSame(oldItem: PhotoShareApp, newItem: PhotoShareApp): Boolean {
                return oldItem.packageName == newItem.packageName
            }

            override fun areContentsTheSame(
                oldItem: PhotoShareApp,
                newItem: PhotoShareApp
            ): Boolean {
                // Contents compare through PhotoShareApp's equals.
                return oldItem == newItem
            }
        }
    ) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.root.setOnClickListener(NavigationClickListener(this, position, 0))
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: PhotoShareAppAdapter, position: Int, v: View) = with(adapter) {
            onClick(getItem(position))
        }
    }
}
