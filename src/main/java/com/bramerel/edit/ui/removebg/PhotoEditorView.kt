/*
 * Renders an editable image centred in the view at native pixel size and edits it under the user's
 * finger. setBitmaps must run first: it stores a read-only copy of the source and a mutable
 * working copy, and until then drawing and touch handling do nothing. Touches are shifted up by
 * editorOffset, then either copy source pixels back (BRUSH) or clear pixels (ERASER) on the
 * working copy. A full snapshot is pushed on each touch-down for undo. onDraw shows a
 * checkerboard, the working image, a zoomed preview while a finger is down, and a ring marking the
 * edit point.
 */
package com.bramerel.edit.ui.removebg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bramerel.edit.R
import java.util.Stack

/**
 * Shows an image, lets the user restore pixels from the original (BRUSH) or clear them to
 * transparent (ERASER), and keeps one undo step per stroke, for the last maxUndoSteps strokes.
 */
class PhotoEditorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private lateinit var originalBitmap: Bitmap // Ảnh gốc không bị thay đổi
    private lateinit var workingBitmap: Bitmap // Ảnh có thể chỉnh sửa
    private lateinit var bitmapCanvas: Canvas

    private var editorSize = 45f
    private var editorOffset = 90f
    private var currentMode: Mode = Mode.BRUSH
    private var isDrawing = false
    private var isBitmapReady = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = editorSize
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    // Undo Redo stack
    private val undoStack = Stack<Bitmap>()
    private val redoStack = Stack<Bitmap>()
    // Each step is a full copy of the image, so the oldest is dropped beyond this count.
    private val maxUndoSteps = 20

    enum class Mode {
        AI,
        BRUSH,
        ERASER
    }

    private var lastTouchX = 500f
    private var lastTouchY = 1000f
    private var isShowingOriginal = false

    fun showOriginalImage(show: Boolean) {
        isShowingOriginal = show
        invalidate()
    }

    fun setBitmaps(original: Bitmap, working: Bitmap) {
        // The original is copied read-only because it is only read from; the working copy must be
        // mutable so that bitmapCanvas and setPixel can write into it.
        originalBitmap = original.copy(Bitmap.Config.ARGB_8888, false)
        workingBitmap = working.copy(Bitmap.Config.ARGB_8888, true)
        bitmapCanvas = Canvas(workingBitmap)
        undoStack.clear()
        redoStack.clear()
        isBitmapReady = true
        invalidate()
    }

    fun setEditorSize(size: Float) {
        editorSize = size
        paint.strokeWidth = size
        invalidate()
    }

    fun setOffset(offset: Float) {
        // The stored gap is twice the given value, so setOffset(45f) places the edit point 90 px
        // above the finger, the same as the default.
        editorOffset = offset * 2
        invalidate()
    }

    fun setMode(mode: Mode) {
        currentMode = mode
    }

    private fun saveStateForUndo() {
        if (::workingBitmap.isInitialized) {
            // A mutable copy is needed because undo later makes this snapshot the live bitmap that
            // strokes write into.
            undoStack.push(workingBitmap.copy(Bitmap.Config.ARGB_8888, true))
            if (undoStack.size > maxUndoSteps) undoStack.removeAt(0)
            redoStack.clear()
        }
    }

    fun canUndo(): Boolean = undoStack.isNotEmpty()

    fun canRedo(): Boolean = redoStack.isNotEmpty()

    fun undo() {
        if (undoStack.isNotEmpty()) {
            redoStack.push(workingBitmap.copy(Bitmap.Config.ARGB_8888, true))
            // The popped snapshot becomes the live bitmap, so bitmapCanvas must be rebuilt on the
            // next line; otherwise the eraser would keep drawing into the bitmap that was just
            // pushed to redo.
            workingBitmap = undoStack.pop()
            bitmapCanvas = Canvas(workingBitmap)
            invalidate()
        }
    }

    fun redo() {
        if (redoStack.isNotEmpty()) {
            undoStack.push(workingBitmap.copy(Bitmap.Config.ARGB_8888, true))
            workingBitmap = redoStack.pop()
            bitmapCanvas = Canvas(workingBitmap)
            invalidate()
        }
    }

    /**
     * Returns the live bitmap itself; undo and redo swap the field, so a reference taken here
     * keeps pointing at whichever bitmap was current at the time of the call.
     */
    fun getEditedBitmap(): Bitmap = workingBitmap

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!isBitmapReady) return

        val bitmapWidth = workingBitmap.width
        val bitmapHeight = workingBitmap.height
        val viewWidth = width
        val viewHeight = height

        // The image is centred without scaling, e.g. a 1080 px wide view and an 800 px wide bitmap
        // give left = 140; a bitmap larger than the view gives a negative offset.
        val left = (viewWidth - bitmapWidth) / 2f
        val top = (viewHeight - bitmapHeight) / 2f

        // Nếu đang hiển thị ảnh gốc
        if (isShowingOriginal) {
            canvas.drawBitmap(originalBitmap, left, top, null)
            return
        }

        // Vẽ background checkerboard
        drawCheckerboardBackground(canvas)

        // Vẽ ảnh đã chỉnh sửa
        canvas.drawBitmap(workingBitmap, left, top, null)

        // The zoomed preview appears only while a finger is down, because isDrawing is set on
        // ACTION_DOWN and cleared on ACTION_UP.
        if (lastTouchX >= 0 && lastTouchY >= 0 && !isShowingOriginal && currentMode != Mode.AI && isDrawing) {
            drawMiniPreview(canvas)
        }

        if (!isShowingOriginal && currentMode != Mode.AI) {
            val drawX = lastTouchX
            // The ring is drawn editorOffset above the finger, where performDraw actually edits,
            // while the small filled dot marks the finger itself.
            val drawY = lastTouchY - editorOffset

            val touchOutlinePaint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.main)
                style = Paint.Style.STROKE
                strokeWidth = 5f
            }

            val touchCircleFillPaint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.main)
                style = Paint.Style.FILL
            }

            canvas.drawCircle(drawX, drawY, editorSize, touchOutlinePaint)
            canvas.drawCircle(lastTouchX, lastTouchY, 15f, touchCircleFillPaint)
        }
    }

    private fun drawCheckerboardBackground(canvas: Canvas) {
        val width = width
        val height = height
        val checkerSize = 40

        for (y in 0 until height step checkerSize) {
            for (x in 0 until width step checkerSize) {
                // Cells alternate by the parity of their column plus row index, e.g. x=40, y=0
                // gives 1, so that cell is gray.
                val isLight = (x / checkerSize + y / checkerSize) % 2 == 0
                val paint = Paint().apply {
                    color = if (isLight) Color.WHITE else Color.LTGRAY
                }
                canvas.drawRect(
                    x.toFloat(),
                    y.toFloat(),
                    minOf((x + checkerSize).toFloat(), width.toFloat()),
                    minOf((y + checkerSize).toFloat(), height.toFloat()),
                    paint
                )
            }
        }
    }

    private val miniPreviewPaint = Paint().apply {
        isFilterBitmap = true
    }

    private val circlePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 7f
    }

    private fun drawMiniPreview(canvas: Canvas) {
        val previewSize = 300f
        val zoomFactor = 1.1f
        // 300 / 1.1 truncates to 272, so a 272 px region of the image is stretched into the 300 px
        // box, about 1.1x zoom.
        val areaSize = (previewSize / zoomFactor).toInt()

        // Offset từ góc tọa độ bitmap
        val bitmapLeft = (width - workingBitmap.width) / 2f
        val bitmapTop = (height - workingBitmap.height) / 2f

        val touchX = lastTouchX - bitmapLeft
        // This is the same bitmap point that onTouchEvent passes to performDraw, so the preview is
        // centred on the spot being edited.
        val touchY = lastTouchY - editorOffset - bitmapTop

        val cropW = minOf(areaSize, workingBitmap.width)
        val cropH = minOf(areaSize, workingBitmap.height)
        // coerceIn keeps the crop inside the bitmap near the edges, so the edit point is
        // off-centre there; because cropW is at most the width, the upper bound never drops below
        // zero.
        val cropX = (touchX - areaSize / 2).toInt().coerceIn(0, workingBitmap.width - cropW)
        val cropY = (touchY - areaSize / 2).toInt().coerceIn(0, workingBitmap.height - cropH)

        val crop = Bitmap.createBitmap(workingBitmap, cropX, cropY, cropW, cropH)
        val dstRect = RectF(16f, 16f, 16f + previewSize, 16f + previewSize)
        canvas.drawBitmap(crop, null, dstRect, miniPreviewPaint)
        canvas.drawRoundRect(dstRect, 10f, 10f, circlePaint)

        val circleX = dstRect.left + dstRect.width() / 2f
        val circleY = dstRect.top + dstRect.height() / 2f

        // Bán kính sau khi scale từ editorSize -> miniPreviewSize
        val scaledRadius = (previewSize / areaSize) * editorSize

        val circlePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.STROKE
            strokeWidth = 5f
            isAntiAlias = true
        }

        canvas.drawCircle(circleX, circleY, scaledRadius, circlePaint)
    }

    /**
     * Returning true claims the gesture, so the following MOVE and UP events are delivered here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isBitmapReady) return false

        val rawX = event.x
        val rawY = event.y

        val bitmapWidth = workingBitmap.width
        val bitmapHeight = workingBitmap.height
        val viewWidth = width
        val viewHeight = height

        val left = (viewWidth - bitmapWidth) / 2f
        val top = (viewHeight - bitmapHeight) / 2f

        // Chuyển đổi tọa độ gốc thành tọa độ trong bitmap thực tế
        val drawX = rawX - left
        // Converts to bitmap coordinates and applies the upward offset, e.g. rawY 1000,
        // editorOffset 90 and top 200 give drawY 710.
        val drawY = rawY - editorOffset - top

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Snapshotting before the first dab makes each stroke one undo step; it also
                // clears redo.
                saveStateForUndo()
                performDraw(drawX, drawY)
                isDrawing = true
            }

            MotionEvent.ACTION_MOVE -> {
                performDraw(drawX, drawY)
            }

            MotionEvent.ACTION_UP -> {
                isDrawing = false
            }
        }

        // The raw view coordinates are stored, and onDraw applies editorOffset itself when placing
        // the ring.
        lastTouchX = rawX
        lastTouchY = rawY
        invalidate()
        return true
    }

    private fun performDraw(x: Float, y: Float) {
        when (currentMode) {
            Mode.BRUSH -> {
               restoreFromOriginal(x, y)
            }
            Mode.ERASER -> drawErase(x, y)
            Mode.AI -> { /* No-op */ }
        }
    }

    /**
     * CLEAR sets both colour and alpha to zero inside the circle, and editorSize is used as the
     * radius here, not the paint's stroke width.
     */
    private fun drawErase(x: Float, y: Float) {
        val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        bitmapCanvas.drawCircle(x, y, editorSize, eraserPaint)
    }

    /**
     * Copies pixels one by one from the original inside a circle of radius editorSize; the bounds
     * come from originalBitmap's size and are used as the same indices in workingBitmap.
     */
    private fun restoreFromOriginal(x: Float, y: Float) {
        val radius = editorSize
        val radiusSq = radius * radius
        val startX = (x - radius).toInt().coerceAtLeast(0)
        val startY = (y - radius).toInt().coerceAtLeast(0)
        // Upper bounds are exclusive in the loops below, so clamping to the width keeps i at most
        // width - 1; a centre outside the image gives an empty range.
        val endX = (x + radius).toInt().coerceAtMost(originalBitmap.width)
        val endY = (y + radius).toInt().coerceAtMost(originalBitmap.height)

        for (i in startX until endX) {
            for (j in startY until endY) {
                val dx = i - x
                val dy = j - y
                // Keeps only pixels inside the circle, e.g. with radius 45, dx = dy = 30 gives
                // 1800 <= 2025, so that pixel is restored.
                if (dx * dx + dy * dy <= radiusSq) {
                    val originalPixel = originalBitmap.getPixel(i, j)
                    workingBitmap.setPixel(i, j, originalPixel)
                }
            }
        }

        invalidate()
    }
}
