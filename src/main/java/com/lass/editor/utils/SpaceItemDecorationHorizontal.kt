/*
 * RecyclerView calls getItemOffsets for each item view during layout, and the rectangle filled
 * here becomes the space around that item.
 */
package com.lass.editor.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels between neighbouring items: the right side of every item but the last,
 * and the same below each item when the list wraps into rows.
 */
class SpaceItemDecorationHorizontal(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get the right gap and position 4 does not. Views without
        // an adapter position get none.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.right = space
        }
        outRect.bottom = space
    }
}
