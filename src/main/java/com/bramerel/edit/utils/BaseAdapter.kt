package com.bramerel.edit.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView.Adapter subclass which implements supporting Data Binding.
 *
 *
 * When overloading this class, implement onCreateViewHolder and onBindViewHolder appropriately, and include
 * extra bindings in your ViewHolder as needed.
 *
 *
 * A class which extends ViewDataBinding is expected within the layout id.
 */
open class BaseAdapter<T>(
    @field:LayoutRes @param:LayoutRes private val resId: Int,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseAdapter.BaseViewHolder>(diffCallback) {
    /**
     * executePendingBindings applies the new item now rather than on the next frame, so a recycled
     * row does not briefly show its previous item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // 16 is the generated data-binding variable id the item is bound to
        holder.binding.setVariable(16, getItem(position))
        holder.binding.executePendingBindings()
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself; resId must be a
     * data-binding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            resId, parent, false
        )
        return BaseViewHolder(binding)
    }

    class BaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
