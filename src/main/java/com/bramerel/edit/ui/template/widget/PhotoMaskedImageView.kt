/*
 * Draws one photo clipped to a mask and lets the user move and zoom the photo. Three coordinate
 * spaces are involved: photoMatrix maps photo pixels to mask pixels, and maskToView maps mask
 * pixels to view pixels, recomputed from the current size. Drawing composes the two. Touch points
 * go the other way through toMask, so drags and pinches change photoMatrix in mask units and
 * survive a resize. When this layer is selected, notifyHighlight reports the mask's placement in
 * view pixels each time the mask, the selection, the size or the callback changes.
 */
package com.bramerel.edit.ui.template.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * One photo layer of a template: the photo is drawn only where the mask PNG is opaque. The mask is
 * placed like the frame above it (fit centre in the view); the photo starts centre-cropped into the
 * mask's opaque area and, once the layer is selected, can be moved and zoomed. Touches outside the
 * opaque area pass on to the layers below.
 */
class PhotoMaskedImageView(context: Context) : View(context) {

    /**
     * Until setMaskBitmap is called, nothing is drawn and touches are refused.
     */
    private var maskBitmap: Bitmap? = null
    /** Bounding box of the mask's opaque pixels, in mask pixels. */
    private val maskOpaqueBounds = RectF()
    private var imageBitmap: Bitmap? = null
    /** Maps photo pixels to mask pixels; the user's moves and zooms are kept here. */
    private val photoMatrix = Matrix()
    /**
     * Gates moving, zooming and highlight reporting; a tap works either way.
     */
    private var isSelectedLayer = false

    var imageUri: Uri? = null

    /** The photo as picked, before any filter. */
    var sourceBitmap: Bitmap? = null
        private set

    /** Called with the mask, where the mask is drawn and where its opaque area is, in view pixels. */
    var onHighlightUpdate: ((Bitmap?, RectF?, RectF?) -> Unit)? = null
        set(value) {
            field = value
            notifyHighlight()
        }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val emptyPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = android.graphics.PorterDuffColorFilter(Color.parseColor("#33000000"), PorterDuff.Mode.SRC_IN)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var moved = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!isSelectedLayer || imageBitmap == null) return false
            val focus = toMask(detector.focusX, detector.focusY)
            photoMatrix.postScale(detector.scaleFactor, detector.scaleFactor, focus[0], focus[1])
            invalidate()
            return true
        }
    })

    fun setMaskBitmap(mask: Bitmap) {
        maskBitmap = mask
        // The opaque area is where a new photo is fitted and what the highlight outlines.
        var left = mask.width
        var top = mask.height
        var right = -1
        var bottom = -1
        // Reads the whole mask at once, one int per pixel, rather than calling getPixel in the
        // loop.
        val pixels = IntArray(mask.width * mask.height)
        mask.getPixels(pixels, 0, mask.width, 0, 0, mask.width, mask.height)
        for (y in 0 until mask.height) {
            for (x in 0 until mask.width) {
                if (Color.alpha(pixels[y * mask.width + x]) != 0) {
                    left = min(left, x); top = min(top, y); right = max(right, x); bottom = max(bottom, y)
                }
            }
        }
        // A fully transparent mask leaves right at -1, so the whole mask is used. Otherwise, for
        // example, opaque columns 10..59 and rows 20..79 give (10, 20, 60, 80), where +1 makes the
        // right and bottom edges exclusive.
        if (right < 0) maskOpaqueBounds.set(0f, 0f, mask.width.toFloat(), mask.height.toFloat())
        else maskOpaqueBounds.set(left.toFloat(), top.toFloat(), right + 1f, bottom + 1f)
        invalidate()
        notifyHighlight()
    }

    fun hasImage(): Boolean = imageBitmap != null

    /** Shows another version of the same photo (e.g. filtered), keeping its position and zoom. */
    fun setImageMasked(bitmap: Bitmap) {
        // sourceBitmap is left unchanged, so it still holds the photo as first picked.
        imageBitmap = bitmap
        invalidate()
    }

    /** Shows a new photo, centre-cropped into the mask's opaque area. */
    fun setNewImageMasked(bitmap: Bitmap) {
        sourceBitmap = bitmap
        imageBitmap = bitmap
        val target = maskOpaqueBounds
        // Uses the larger ratio, so the photo covers the area. Example: area 200×100 at the origin
        // with a 400×400 photo gives scale 0.5, a 200×200 result, and a shift of (0, -50) that
        // centres it.
        val scale = max(target.width() / bitmap.width, target.height() / bitmap.height)
        // setScale discards earlier moves and zooms.
        photoMatrix.setScale(scale, scale)
        photoMatrix.postTranslate(
            target.centerX() - bitmap.width * scale / 2f,
            target.centerY() - bitmap.height * scale / 2f
        )
        invalidate()
    }

    fun setSelectedLayer(selected: Boolean) {
        isSelectedLayer = selected
        invalidate()
        notifyHighlight()
    }

    /** Mask pixels to view pixels: the mask is fitted and centred like the template frame. */
    private fun maskToView(): Matrix? {
        val mask = maskBitmap ?: return null
        if (width == 0 || height == 0) return null
        // Example: view 1080×1920 with mask 1000×1000 gives scale 1.08 and a shift of (0, 420).
        val scale = min(width.toFloat() / mask.width, height.toFloat() / mask.height)
        return Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - mask.width * scale) / 2f, (height - mask.height * scale) / 2f)
        }
    }

    private fun toMask(x: Float, y: Float): FloatArray {
        val point = floatArrayOf(x, y)
        val inverse = Matrix()
        // Before layout or without a mask there is no matrix, and the identity inverse returns the
        // point unchanged.
        maskToView()?.invert(inverse)
        inverse.mapPoints(point)
        return point
    }

    private fun isInsideMask(x: Float, y: Float): Boolean {
        val mask = maskBitmap ?: return false
        // Fractions are truncated toward zero, so small negative values map to pixel 0.
        val (mx, my) = toMask(x, y).let { it[0].toInt() to it[1].toInt() }
        if (mx < 0 || my < 0 || mx >= mask.width || my >= mask.height) return false
        return Color.alpha(mask.getPixel(mx, my)) != 0
    }

    private fun notifyHighlight() {
        // Only the selected layer reports; the overlay is not cleared here when the layer is
        // deselected.
        if (!isSelectedLayer) return
        val callback = onHighlightUpdate ?: return
        val mask = maskBitmap
        val matrix = maskToView()
        if (mask == null || matrix == null) return
        val outer = RectF(0f, 0f, mask.width.toFloat(), mask.height.toFloat())
        // The rectangles are copied, so mapRect leaves maskOpaqueBounds in mask pixels and the
        // callback gets its own objects.
        val rect = RectF(maskOpaqueBounds)
        matrix.mapRect(outer)
        matrix.mapRect(rect)
        callback(mask, outer, rect)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // maskToView depends on the size, so the highlight must be recomputed when the size
        // changes.
        notifyHighlight()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mask = maskBitmap ?: return
        val matrix = maskToView() ?: return
        val image = imageBitmap
        if (image == null) {
            // An empty slot shows the mask's shape in a light grey.
            canvas.drawBitmap(mask, matrix, emptyPaint)
            return
        }
        // The photo and the mask are composited offscreen, so DST_IN trims only the photo and not
        // what lies below.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.concat(matrix)
        // Clips the photo to the mask's rectangle before DST_IN trims it to the mask's alpha.
        canvas.clipRect(0f, 0f, mask.width.toFloat(), mask.height.toFloat())
        canvas.drawBitmap(image, photoMatrix, bitmapPaint)
        canvas.drawBitmap(mask, 0f, 0f, maskPaint)
        canvas.restoreToCount(layer)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on a down outside the opaque area hands the whole gesture to the views
        // below; inside it, every event is consumed.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !isInsideMask(event.x, event.y)) return false
        // The detector sees every event first, so isInProgress is current when the move is
        // handled.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x; lastY = event.y
                downX = event.x; downY = event.y
                moved = false
            }
            // A second finger means a pinch, so lifting must not count as a tap.
            MotionEvent.ACTION_POINTER_DOWN -> moved = true
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) moved = true
                // Single-finger drags only, and only when no pinch is running. The delta is taken
                // in mask pixels: at scale 1.08, a drag of 108 view pixels moves the photo 100
                // mask pixels.
                if (moved && isSelectedLayer && imageBitmap != null && event.pointerCount == 1 && !scaleDetector.isInProgress) {
                    val from = toMask(lastX, lastY)
                    val to = toMask(event.x, event.y)
                    photoMatrix.postTranslate(to[0] - from[0], to[1] - from[1])
                    invalidate()
                }
                // Updated on every move, so the first drag step after the slop is the distance
                // since the last event, not since the press.
                lastX = event.x; lastY = event.y
            }
            // A press released without passing the slop counts as a click.
            MotionEvent.ACTION_UP -> if (!moved) performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
