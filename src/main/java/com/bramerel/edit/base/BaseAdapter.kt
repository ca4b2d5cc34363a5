/*
 * Base RecyclerView adapter over a list: creation and binding go straight to the abstract
 * viewHolder and onBindView, and the item count is the size of mList.
 */
package com.bramerel.edit.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T> (var mList: List<T>, var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun viewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindView(viewHolder: RecyclerView.ViewHolder?, position: Int)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context).apply {
            return viewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        onBindView(viewHolder, position)
    }

    /**
     * mList is a var; assigning a new list changes this count, but the view shows it only after a
     * notify call.
     */
    override fun getItemCount(): Int = mList.size
}
