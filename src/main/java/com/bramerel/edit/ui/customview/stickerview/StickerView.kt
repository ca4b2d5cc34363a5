/*
 * Keeps a list of stickers drawn over the layout's children, the last on top, plus a current
 * sticker shown with a border and two handles. onTouchEvent picks a mode on ACTION_DOWN: a touch
 * near the left-top handle removes the current sticker, near the right-bottom handle starts
 * scaling about its centre, and elsewhere selects the topmost sticker under the finger for
 * dragging. ACTION_MOVE then changes only the current sticker's matrix.
 */
package com.bramerel.edit.ui.customview.stickerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bramerel.edit.R
import kotlin.math.hypot

/**
 * Overlay where stickers are placed before they are handed to the renderer: a sticker can be
 * dragged, scaled with the corner handle and removed with the close handle.
 */
class StickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
    }

    /**
     * Index 0 is drawn first, so later stickers cover earlier ones and touch selection searches
     * from the end.
     */
    val stickers = ArrayList<Sticker>()
    var currentSticker: Sticker? = null
        private set
    var onStickerOperationListener: OnStickerOperationListener? = null

    private val showBorder: Boolean
    private val showIcons: Boolean
    private val bringToFrontCurrentSticker: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val closeIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.sticker_ic_close_white_18dp)
    private val scaleIcon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.sticker_ic_scale_white_18dp)
    /**
     * Handle half-size: 12 dp in pixels, e.g. 36 px at density 3.
     */
    private val iconRadius = 12f * resources.displayMetrics.density

    private var mode = MODE_NONE
    private var downX = 0f
    private var downY = 0f
    private var startDistance = 1f

    init {
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.StickerView)
        try {
            showIcons = a.getBoolean(R.styleable.StickerView_showIcons, true)
            showBorder = a.getBoolean(R.styleable.StickerView_showBorder, true)
            bringToFrontCurrentSticker =
                a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, true)
            borderPaint.color = a.getColor(R.styleable.StickerView_borderColor, Color.WHITE)
            // Must follow the colour, since setting the colour also sets alpha; this value from 0
            // to 255 then replaces it.
            borderPaint.alpha = a.getInteger(R.styleable.StickerView_borderAlpha, 160)
        } finally {
            a.recycle()
        }
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 2f * resources.displayMetrics.density
    }

    /**
     * Adds the sticker centred in the view, a third of the view's width wide.
     */
    fun addSticker(sticker: Sticker): StickerView {
        // Before layout, width and height are 0, so the screen width is used and the height falls
        // back to that width.
        val viewWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        val viewHeight = if (height > 0) height else viewWidth
        // Example: a 900 px view and a 600 px sticker give scale 0.5, so the sticker shows 300 px
        // wide.
        val scale = viewWidth / 3f / sticker.getWidth()
        sticker.matrix.reset()
        sticker.matrix.postScale(scale, scale)
        // Applied after scaling, in view pixels: a 300x200 scaled sticker in a 900x1200 view lands
        // at (300, 500).
        sticker.matrix.postTranslate(
            (viewWidth - sticker.getWidth() * scale) / 2f,
            (viewHeight - sticker.getHeight() * scale) / 2f
        )
        stickers.add(sticker)
        currentSticker = sticker
        onStickerOperationListener?.onStickerAdded(sticker)
        invalidate()
        return this
    }

    fun remove(sticker: Sticker?): Boolean {
        // A null sticker or one not in the list returns false, leaving the selection alone and the
        // listener uncalled.
        if (sticker == null || !stickers.remove(sticker)) return false
        if (currentSticker == sticker) currentSticker = null
        onStickerOperationListener?.onStickerDeleted(sticker)
        invalidate()
        return true
    }

    fun removeAllStickers() {
        stickers.clear()
        currentSticker = null
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // super draws the children first, then the stickers, then the selection border and handles
        // above all stickers.
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        val sticker = currentSticker ?: return
        val p = sticker.mappedBoundPoints
        if (showBorder) {
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint)
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint)
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint)
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint)
        }
        if (showIcons) {
            drawIcon(canvas, closeIcon, p[0], p[1])
            drawIcon(canvas, scaleIcon, p[6], p[7])
        }
    }

    private fun drawIcon(canvas: Canvas, icon: Drawable?, x: Float, y: Float) {
        icon ?: return
        val r = iconRadius.toInt()
        icon.setBounds(x.toInt() - r, y.toInt() - r, x.toInt() + r, y.toInt() + r)
        icon.draw(canvas)
    }

    /**
     * A touch within 1.5 handle radii counts, e.g. 54 px at density 3, a little beyond the drawn
     * icon.
     */
    private fun near(x: Float, y: Float, px: Float, py: Float) = hypot(x - px, y - py) <= iconRadius * 1.5f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                val current = currentSticker
                // The p!! uses below are reached only after current != null is checked in the same
                // branch.
                val p = current?.mappedBoundPoints
                mode = when {
                    current != null && showIcons && near(event.x, event.y, p!![0], p[1]) -> {
                        remove(current)
                        MODE_NONE
                    }
                    current != null && showIcons && near(event.x, event.y, p!![6], p[7]) -> {
                        val c = current.mappedBound
                        startDistance = hypot(event.x - c.centerX(), event.y - c.centerY()).coerceAtLeast(1f)
                        MODE_SCALE
                    }
                    else -> {
                        // Searching from the end makes the topmost sticker win; a miss leaves
                        // nothing selected.
                        currentSticker = stickers.lastOrNull { it.contains(event.x, event.y) }
                        currentSticker?.let {
                            // Moving it to the end makes it draw last and be found first on the
                            // next touch.
                            if (bringToFrontCurrentSticker) {
                                stickers.remove(it)
                                stickers.add(it)
                            }
                        }
                        if (currentSticker != null) MODE_DRAG else MODE_NONE
                    }
                }
                invalidate()
                // With no stickers, returning false lets the gesture go to views below; otherwise
                // this view gets its later events.
                return currentSticker != null || stickers.isNotEmpty()
            }
            MotionEvent.ACTION_MOVE -> {
                val sticker = currentSticker ?: return false
                if (mode == MODE_DRAG) {
                    // Only the step since the last event is applied, then this event becomes the
                    // reference, so the steps add up to the full drag.
                    sticker.matrix.postTranslate(event.x - downX, event.y - downY)
                    downX = event.x
                    downY = event.y
                } else if (mode == MODE_SCALE) {
                    val c = sticker.mappedBound
                    val distance = hypot(event.x - c.centerX(), event.y - c.centerY())
                    // Ratio to the previous event: 100 to 120 px gives 1.2, then 120 to 132 gives
                    // 1.1, so the size grows by 1.32 in all.
                    val factor = distance / startDistance
                    // Scaling about the current centre keeps that centre in place.
                    sticker.matrix.postScale(factor, factor, c.centerX(), c.centerY())
                    startDistance = distance.coerceAtLeast(1f)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mode = MODE_NONE
        }
        return true
    }

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_DRAG = 1
        private const val MODE_SCALE = 2
    }
}
