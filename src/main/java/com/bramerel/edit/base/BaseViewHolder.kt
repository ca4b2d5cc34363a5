/*
 * Wraps a RecyclerView row's view binding, and subclasses bind untyped item data at a given
 * position.
 */
package com.bramerel.edit.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T : ViewBinding>(binding: T) :
    RecyclerView.ViewHolder(binding.root) {
    var binding: T = binding

    abstract fun loadData(data: Any, position: Int)
}
