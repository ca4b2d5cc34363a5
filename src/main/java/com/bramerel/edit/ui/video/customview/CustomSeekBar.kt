/*
 * Draws a custom seek bar on a canvas: a grey track band, a filled progress band, a row of markers
 * at percentage positions, and a round thumb, in that order. The markers are either a static
 * drawable or frames of an animated Movie. For the animated case, a main-thread Handler loop
 * redraws the view about every 16 ms until the GIF mode is turned off or the view is detached.
 * Touches on the track are mapped through the segment width fractions to a segment index and
 * reported to a callback before normal seeking runs.
 */
package com.bramerel.edit.ui.video.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.bramerel.edit.R

class CustomSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var segmentColors = mutableListOf<Int>()
    /**
     * Fractions of the track width, one per segment, read in order from the left edge.
     */
    private var segmentWidths = mutableListOf<Float>()
    /**
     * Marker positions as percentages of the track width, from 0 to 100.
     */
    private var segmentMarkers = mutableListOf<Int>()
    private var markerDrawable: Drawable? = null
    /**
     * Side length in pixels of the square each marker is drawn into.
     */
    private var markerSize: Int = 20

    private var onSegmentClickListener: ((Int) -> Unit)? = null

    private val gifHandler = Handler(Looper.getMainLooper())
    private var gifRunning = false
    private var gifMovie: Movie? = null
    /**
     * Time the animation started, in milliseconds; 0 means it has not started, and the first GIF
     * draw sets it.
     */
    private var gifMovieTime: Long = 0
    private val markerPaint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private var useGifMarker: Boolean = false

    init {
        setupDefaultValues()
        setPadding(paddingLeft, paddingTop + 5, paddingRight, paddingBottom + 5)

        if (progressDrawable == null) {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.custom_seekbar_progress)
        }

        // Renders this view's drawing through a software layer instead of a hardware one.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Fills the middle third of the view's height across the padded track. For example, a height
     * of 60 gives a band from y=20 to y=40.
     */
    private fun drawCustomBackground(canvas: Canvas) {
        val trackWidth = width - paddingLeft - paddingRight

        val paint = Paint().apply {
            color = context.getColor(R.color.color_bg_seek_bar_1)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        canvas.drawRect(
            RectF(
                paddingLeft.toFloat(),
                height / 3f,
                (paddingLeft + trackWidth).toFloat(),
                height * 2 / 3f
            ), paint
        )
    }

    /**
     * Uses the same band as the background, cut at progress/max of the track. For example,
     * progress 50 of max 100 on a 400 px track fills 200 px.
     */
    private fun drawCustomProgress(canvas: Canvas) {
        val progressPercent = progress.toFloat() / max
        val progressWidth = (width - paddingLeft - paddingRight) * progressPercent

        val paint = Paint().apply {
            color = context.getColor(R.color.color_progress_seek_bar_1)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        canvas.drawRect(
            RectF(
                paddingLeft.toFloat(),
                height / 3f,
                (paddingLeft + progressWidth).toFloat(),
                height * 2 / 3f
            ),
            paint
        )
    }

    private fun drawGifMarkers(canvas: Canvas) {
        val trackWidth = width - paddingLeft - paddingRight
        val trackHeight = height - paddingTop - paddingBottom

        val currentTime = System.currentTimeMillis()
        if (gifMovieTime == 0L) {
            gifMovieTime = currentTime
        }
        // Elapsed time since the first frame, wrapped by the movie's duration so the animation
        // loops.
        val relTime = (currentTime - gifMovieTime) % (gifMovie?.duration() ?: 1000)

        gifMovie?.setTime(relTime.toInt())

        segmentMarkers.forEach { marker ->
            val x = paddingLeft + trackWidth * (marker / 100f) - markerSize / 2
            val y = paddingTop + trackHeight / 2f - markerSize / 2

            // Saving and restoring around each marker keeps one marker's translate and scale from
            // adding up with the next.
            canvas.save()
            canvas.translate(x, y)
            canvas.scale(
                markerSize.toFloat() / (gifMovie?.width() ?: 1), markerSize.toFloat() / (gifMovie?.height() ?: 1)
            )

            gifMovie?.draw(canvas, 0f, 0f, markerPaint)
            canvas.restore()
        }

        // Starts the redraw loop only once; gifRunning stops each frame from posting another loop.
        if (!gifRunning && useGifMarker) {
            startGifAnimation()
        }
    }

    private fun drawImageMarkers(canvas: Canvas) {
        val trackWidth = width - paddingLeft - paddingRight
        val trackHeight = height - paddingTop - paddingBottom
        val halfMarkerSize = markerSize / 2

        segmentMarkers.forEach { marker ->
            val x = paddingLeft + trackWidth * (marker / 100f) - halfMarkerSize / 2
            val y = paddingTop + trackHeight / 2f - markerSize / 2
            markerDrawable?.setBounds(
                x.toInt(), y.toInt(), (x + halfMarkerSize).toInt(), (y + markerSize).toInt()
            )
            markerDrawable?.draw(canvas)
        }
    }

    private fun drawThumb(canvas: Canvas) {
        val thumbPaint = Paint().apply {
            color = context.getColor(R.color.color_progress_seek_bar_1)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        // Integer arithmetic: the width times progress is divided by max, so the thumb moves in
        // whole pixels.
        val thumbX = paddingLeft + ((width - paddingLeft - paddingRight) * progress / max)
        val thumbY = height / 2f

        // Fixed 20 px radius, centred vertically on the view.
        canvas.drawCircle(thumbX.toFloat(), thumbY, 20f, thumbPaint)
    }

    /**
     * Walks the width fractions, adding them up, and returns the first index whose range holds x
     * as a fraction of the track. With five widths of 0.2, a touch at half the track falls in 0.4
     * to 0.6 and returns 2. Returns -1 outside the padded track or past the summed widths.
     */
    private fun getSegmentAtPosition(x: Float): Int {
        val trackWidth = width - paddingLeft - paddingRight
        val relativeX = x - paddingLeft

        if (relativeX < 0 || relativeX > trackWidth) return -1

        var cumulativeWidth = 0f
        segmentWidths.forEachIndexed { index, weight ->
            val segmentEnd = cumulativeWidth + weight
            if (relativeX / trackWidth >= cumulativeWidth && relativeX / trackWidth < segmentEnd) {
                return index
            }
            cumulativeWidth = segmentEnd
        }

        return -1
    }

    private fun setupDefaultValues() {
        segmentColors = mutableListOf(
            Color.parseColor("#E0E0E0"),
            Color.parseColor("#C0C0C0"),
            Color.parseColor("#A0A0A0"),
            Color.parseColor("#808080"),
            Color.parseColor("#606060")
        )

        segmentWidths = MutableList(5) { 0.2f }

        segmentMarkers = mutableListOf(0, 20, 40, 60, 80, 100)

        markerDrawable = ContextCompat.getDrawable(context, R.drawable.ic_marker_seekbar)
    }

    private fun startGifAnimation() {
        gifRunning = true
        // Reposts itself every 16 ms, invalidating each time. When GIF mode is off or no movie is
        // set, it clears gifRunning so a later draw can restart it.
        gifHandler.post(object : Runnable {
            override fun run() {
                if (useGifMarker && gifMovie != null) {
                    invalidate()
                    gifHandler.postDelayed(this, 16)
                } else {
                    gifRunning = false
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending redraw runnable so the loop does not keep invalidating a detached
        // view.
        gifHandler.removeCallbacksAndMessages(null)
        gifRunning = false
    }

    /**
     * super.onDraw is not called, so everything shown comes from these steps, each painted over
     * the last, with the thumb on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawCustomBackground(canvas)
        drawCustomProgress(canvas)

        if (useGifMarker && gifMovie != null) {
            drawGifMarkers(canvas)
        } else {
            drawImageMarkers(canvas)
        }

        drawThumb(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Falls back to the platform play icon when the app's thumb drawable cannot be loaded; the
        // bounds make it a square 1.5 times the view height.
        val thumb = ContextCompat.getDrawable(context, R.drawable.thumb_seek_bar)
            ?: ContextCompat.getDrawable(context, android.R.drawable.ic_media_play)

        thumb?.setBounds(0, 0, (height * 1.5f).toInt(), (height * 1.5f).toInt())
        setThumb(thumb)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            // The callback fires on the down event and on every move, so it can receive the same
            // index many times in a row.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val segmentIndex = getSegmentAtPosition(event.x)
                if (segmentIndex != -1) {
                    onSegmentClickListener?.invoke(segmentIndex)
                }
            }
        }

        // Always passes the event to the base class so dragging still changes progress.
        return super.onTouchEvent(event)
    }

    fun setMarkerCount(count: Int) {
        if (count <= 0) return

        segmentMarkers.clear()
        segmentWidths.clear()

        val step = 100f / count

        // Adds count + 1 markers, including both ends; for count 4, step is 25 and the markers are
        // 0, 25, 50, 75 and 100.
        for (i in 0..count) segmentMarkers.add((i * step).toInt())
        for (i in 0 until count) segmentWidths.add(step)

        invalidate()
    }

    fun setMarkerSize(size: Int) {
        markerSize = size
        invalidate()
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Invalidates both the drawable and the view so the custom progress band is repainted at
        // the new value.
        progressDrawable?.invalidateSelf()
        invalidate()
    }

    fun setSegmentColors(colors: List<Int>) {
        // Stores a copy of the list, so later changes to the caller's list are not seen here.
        segmentColors = colors.toMutableList()
        invalidate()
    }

    fun setSegmentMarkers(markers: List<Int>) {
        segmentMarkers = markers.toMutableList()
        invalidate()
    }

    fun setSegmentWidths(widths: List<Float>) {
        // Widths are replaced only when the floats sum exactly to 1.0f; any other sum leaves the
        // current widths unchanged and no redraw happens.
        if (widths.sum() == 1.0f) {
            segmentWidths = widths.toMutableList()
            invalidate()
        }
    }

    fun setUseGifMarker(useGif: Boolean) {
        // The next draw chooses the marker path; if GIF mode is on and a movie is set, that draw
        // also starts the animation loop.
        useGifMarker = useGif
        invalidate()
    }
}
