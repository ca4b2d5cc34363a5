/*
 * Shows a list of issue strings as rows and reports which one the user taps. The adapter keeps its
 * own copy of the strings, filled by updateList, and a click on any row passes that row's text to
 * the Callback given at construction.
 */
package com.bramerel.edit.ui.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.databinding.LayoutItemIssueBinding

class ListIssueAdapter(
    private val context: Context,
    private val callback: Callback
) :
    RecyclerView.Adapter<ListIssueAdapter.IssueViewHolder>() {
    private val listIssue = arrayListOf<String>()

    override fun getItemCount(): Int {
        return this.listIssue.size
    }

    /**
     * Replaces the whole contents with a copy of list, so later edits to the caller's list are not
     * shown until the next call; every row is then redrawn.
     */
    fun updateList(list: List<String>) {
        this.listIssue.clear()
        this.listIssue.addAll(list)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        holder.bind(listIssue[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        return IssueViewHolder(
            LayoutItemIssueBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    interface Callback {
        fun onItemClick(issue: String)
    }

    inner class IssueViewHolder(private val binding: LayoutItemIssueBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: String, pos: Int) {
            binding.tvIssueName.setText(item)
            binding.getRoot().setOnClickListener {
                callback.onItemClick(item)
            }
        }
    }
}
