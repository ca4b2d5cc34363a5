/*
 * Builds DiffUtil callbacks from two comparison lambdas, so callers can diff items without writing
 * a subclass for each item type.
 */
package com.bramerel.edit.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * areItemsTheSame decides whether two entries are the same item. areContentsTheSame decides
 * whether a matched pair needs rebinding.
 */
fun <T> createDiffUtilCallback(
    oldItem: List<T>,
    newItem: List<T>,
    areItemsTheSame: (oldItem: T, newItem: T) -> Boolean,
    areContentsTheSame: (oldItem: T, newItem: T) -> Boolean
): DiffUtil.Callback {
    // Positions index straight into the captured lists, so neither list may change while the diff
    // is running.
    return object : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItem.size
        override fun getNewListSize(): Int = newItem.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areItemsTheSame.invoke(oldItem[oldItemPosition], newItem[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areContentsTheSame.invoke(oldItem[oldItemPosition], newItem[newItemPosition])
    }
}

fun <T> createDiffUtilItemCallback(
    areItemsTheSame: (oldItem: T, newItem: T) -> Boolean,
    areContentsTheSame: (oldItem: T, newItem: T) -> Boolean
): DiffUtil.ItemCallback<T> {
    // The T & Any parameters are non-null, so the lambdas never receive a null item.
    return object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = areItemsTheSame.invoke(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = areContentsTheSame.invoke(oldItem, newItem)
    }
}
