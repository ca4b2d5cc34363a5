/*
 * Draws above the template a translucent dark wash with a hole in the shape of the selected mask,
 * and a border around the mask's opaque bounds. update takes the same three values that
 * PhotoMaskedImageView's onHighlightUpdate passes, and each call redraws.
 */
package com.bramerel.edit.ui.template.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import com.bramerel.edit.R

/**
 * Dims the template everywhere except the selected layer's mask and outlines that layer. It
 * never takes touches, so the layers below stay reachable.
 */
class PhotoHighlightOverlayView(context: Context) : View(context) {

    private var mask: Bitmap? = null
    private var outer: RectF? = null
    private var rect: RectF? = null

    /**
     * Black at alpha 0x66 (102 of 255, about 40%).
     */
    private val dimPaint = Paint().apply { color = 0x66000000 }
    /**
     * DST_OUT removes the wash in proportion to the mask's alpha, so opaque mask pixels show the
     * template fully.
     */
    private val cutPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.main)
    }

    /** mask is drawn into outer; rect is its opaque area. All in this view's pixels. */
    fun update(mask: Bitmap?, outer: RectF?, rect: RectF?) {
        this.mask = mask
        this.outer = outer
        this.rect = rect
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no mask or outer rectangle, nothing is drawn, neither wash nor border.
        val mask = mask ?: return
        val outer = outer ?: return
        // The offscreen layer makes DST_OUT erase only the wash, not the layers underneath this
        // view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawBitmap(mask, null, outer, cutPaint)
        canvas.restoreToCount(layer)
        // The border is drawn after the layer is restored, so the cut does not touch it; it is
        // skipped when rect is null.
        rect?.let { canvas.drawRect(it, borderPaint) }
    }
}
