/*
 * Adds a full-size masked image layer to the template activity at a given child position of
 * frameRoot and records it in maskedViews. A click on the layer reports it to onLayerClicked.
 */
package com.bramerel.edit.ui.template.view

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bramerel.edit.ui.template.widget.PhotoMaskedImageView

fun PhotoMakeTemplateActivity.addMaskedView(index: Int, maskBitmap: Bitmap) {
    val maskedImageView = PhotoMaskedImageView(this@addMaskedView).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setMaskBitmap(maskBitmap)
        setOnClickListener { onLayerClicked(this) }

    }

    // The index is a position among frameRoot's children, and lower positions draw beneath higher
    // ones. maskedViews keeps call order, not index order.
    frameRoot.addView(maskedImageView, index)
    maskedViews.add(maskedImageView)
}
