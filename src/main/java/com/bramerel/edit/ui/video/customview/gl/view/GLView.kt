/*
 * Plays an image slideshow on an OpenGL surface and keeps optional trimmed music in step with it.
 * A background thread ticks fps times a second while running, counting down each slide's frames in
 * timeDown. On each tick it advances the slide's blend and alpha values and hands them to RenderGL
 * through queueEvent, then asks for a redraw. After the last slide it rewinds to slide 0, pauses
 * audio and flags isEndVideo, which playSlideShow checks to restart the music. Editing calls
 * either queue work on the GL thread or touch the renderer directly, and GL-side changes lock on
 * the view so they do not interleave.
 */
package com.bramerel.edit.ui.video.customview.gl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.opengl.GLSurfaceView
import android.os.CountDownTimer
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.bramerel.edit.model.AudioObject
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.model.StickerObj
import com.bramerel.edit.model.SubTitleObj
import com.bramerel.edit.ui.video.customview.gl.renders.RenderGL
import com.bramerel.edit.ui.video.customview.interfaces.RenderListener
import com.bramerel.edit.ui.video.customview.interfaces.SlideShowListener
import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor takes runtime data, so the view cannot be inflated from layout XML.
 * render.imageSlides must be non-empty, because init reads its first entry.
 */
@SuppressLint("ViewConstructor")
class GLView(
    context: Context,
    images: ArrayList<Bitmap>,
    blurs: ArrayList<Bitmap>,
    imageSlide: ArrayList<ImageSlideObj>,
    slideListener: SlideShowListener,
    listenerRender: RenderListener
) : GLSurfaceView(context), Runnable {

    /**
     * Pinch zoom is only fed touch events while this is true.
     */
    var isScale = false
    var render: RenderGL
    var mediaPlay: MediaPlayer? = null
    /**
     * Pauses the music once the trimmed span timeEnd - timeStart has played.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Read by the playback thread on every tick and set by playSlideShow and pauseSlideShow.
     */
    var running = false
    private var thread: Thread
    /**
     * Grows during a slide and is sent to the renderer as opacityBlend = blend - 0.25.
     */
    private var blend = 0f
    /**
     * Frames left in the current slide, for example 3 s * 28 fps = 84.
     */
    private var timeDown = 0
    var audioObject: AudioObject? = null
    /**
     * Direction of the alpha drift: even slide indexes raise alpha and odd ones lower it.
     */
    private var isIncrease = false
    /**
     * Offset in ms into the trimmed clip; it is always added to timeStart before seeking.
     */
    var currentTimeMusic: Long = 0
    var isEndVideo = false
    var slideListener: SlideShowListener = slideListener
    /**
     * Index of the current slide, not a frame number.
     */
    private var indexFrame: Int = 0
    var fps = 0f
    private var scaleFactor = 1f

    init {
        fps = 28f
        // The EGL version and config must be set before setRenderer, and the render mode only
        // after it.
        setEGLContextClientVersion(2)
        // 8 bits per RGBA channel, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        holder.setFormat(PixelFormat.RGBA_8888)
        setZOrderOnTop(false)
        render = RenderGL(context, images, blurs, imageSlide, listenerRender)
        setRenderer(render)
        // Frames are drawn only on requestRender, so every state change below asks for one.
        renderMode = RENDERMODE_WHEN_DIRTY
        thread = Thread(this)
        thread.start()
        // Frames for the first slide: a 2.5 s slide gives 2.5 * 28 = 70.
        timeDown = (render.imageSlides[0].timeDuration * fps).toInt()

        isIncrease = true
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The per-gesture factor compounds, for example 1.5 * 2.5 = 3.75, which is then
            // clamped to 3.
            scaleFactor *= detector.scaleFactor
            // Zoom is limited to the range 1x..3x
            scaleFactor = max(1f, min(scaleFactor, 3f))
            Log.e("SCALE_TOUCH", scaleFactor.toString())
            // Zoom applies only to the current slide and is called directly on the touch thread.
            render.scaleImage(scaleFactor, indexFrame)
            requestRender()
            return true
        }
    }


    private val scaleDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, scaleListener)


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isScale) {
            scaleDetector.onTouchEvent(event)
        }

        // Every touch is consumed, whether or not zoom is enabled.
        return true
    }

    private fun calculateTotalFrames(): Int {
        var count = 0
        render.imageSlides.forEach { image ->
            count += (image.timeDuration * fps).toInt()

        }

        return count
    }


    /**
     * onDetachedFromWindow interrupts the thread, and a finished Thread cannot be restarted, so
     * reattaching creates a new one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!thread.isAlive || thread.isInterrupted) {
            thread = Thread(this)
            thread.start()
        }
    }

    override fun onDetachedFromWindow() {
        thread.interrupt()
        super.onDetachedFromWindow()
    }

    /**
     * At 28 fps this sleeps 1000 / 28 = 35.7, truncated to 35 ms. Catching the interrupt clears
     * the flag, so it is set again for run's loop test.
     */
    private fun sleepFrame() {
        try {
            Thread.sleep((1000 / fps).toLong())
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    // Background playback loop: advances one frame every 1000 / fps ms while running
    override fun run() {
        // The thread runs until interrupted; while not running it only sleeps.
        while (!Thread.currentThread().isInterrupted) {
            if (running) {
                Log.e("DEBUG_GL", "frame $indexFrame ${render.alpha} ${render.frameCount} $timeDown ")
                // Progress is reported before frameCount is incremented, so the first tick reports
                // 0.
                slideListener.onProgress(render.frameCount)
                if (timeDown <= 0) {
                    indexFrame++;

                    // Past the last slide, every counter and renderer value returns to slide 0 and
                    // playback stops.
                    if (indexFrame == render.imageSlides.size) {
                        indexFrame = 0
                        render.frameCount = 0
                        blend = 0f
                        render.indexFrame = 0
                        render.opacityBlend = 0f
                        render.alpha = 0f
                        requestRender()
                        slideListener.onProgress(render.frameCount)

                        slideListener.onPlay()

                        mediaPlay?.let {
                            it.pause()
                        }
                        running = false
                        isEndVideo = true
                        // Skips the per-frame update so nothing is queued after the rewind.
                        continue
                    } else {
                        // Keeps the alpha reached on the finished slide before the new slide
                        // starts drifting.
                        render.alphaBefore = render.alpha
                        timeDown = (render.imageSlides[indexFrame].timeDuration * fps).toInt()
                        blend = 0f

                        isIncrease = indexFrame % 2 == 0
                    }
                }


                val timeDuration = render.imageSlides[indexFrame].timeDuration
                // Over a slide of d seconds, fps * d ticks add 1 / 0.75 in total, so blend reaches
                // 1 at 75% of the slide. With d = 2 at 28 fps, each step is 1/42 and blend hits 1
                // at tick 42.
                blend += 1 / (fps * timeDuration * 0.75f)
                // This runs later on the GL thread and reads blend and indexFrame at that time,
                // not when it was queued. It holds the same view lock as nextTime, changeTheme and
                // the companion functions.
                queueEvent {
                    synchronized(this) {
                        if (isIncrease) {

                            // Each step is 0.3 / (fps * d), so alpha moves 0.3 in total across a
                            // full slide.
                            render.alpha += (0.3f/(fps * timeDuration))
                        } else {
                            render.alpha -= (0.3f/(fps * timeDuration))
                        }
                        render.opacityBlend = blend - 0.25f
                        render.indexFrame = indexFrame
                        requestRender()
                    }
                }
                // Both counters change on this thread right after queuing, not inside the GL
                // event.
                timeDown--
                render.frameCount++
                sleepFrame()

            } else {
                sleepFrame()
            }
        }
    }

    /**
     * Seeks to a given slide and frame on the GL thread, and the blend argument becomes alpha.
     * Remaining frames are the cumulative frames through slide index minus frameCount. With slides
     * of 70 and 84 frames, index 1 and frameCount 100 give 154 - 100 = 54. A negative index leaves
     * frame at 0, so timeDown becomes -frameCount.
     */
    fun nextTime(index: Int, blend: Float, frameCount: Int) {
        queueEvent {
            synchronized(this) {
                Log.e("DEBUG_GL", "nextTime $index $blend $frameCount")
                indexFrame = index
                render.indexFrame = index
                render.frameCount = frameCount
                render.alpha = blend
                render.opacityBlend = blend - 0.25f

                Log.e("DEBUG_GL", "frame $timeDown")
                // Frames remaining until the end of the current slide
                var frame = 0
                if (indexFrame >= 0) {
                    for (i in 0..indexFrame) {
                        frame += (render.imageSlides[i].timeDuration * fps).toInt()
                    }
                }
                timeDown = frame - frameCount
                Log.e("DEBUG_GL", "frame 02 $timeDown")

                // Seeking to frame 0 makes the next playSlideShow take its restart branch.
                isEndVideo = frameCount == 0
                requestRender()
            }
        }
    }


    fun editImage(index: Int, pair: Pair<Int, Int>, isAddStack: Boolean) {
        // Set on the caller thread so the queued event reads the new index.
        indexFrame = index
        queueEvent {
            render.editImage(indexFrame, pair, isAddStack)
            requestRender()
        }
    }

    /**
     * Jumps to the start of a slide on the caller thread without the view lock. timeDown is the
     * slide's full length whatever frameCount is passed.
     */
    fun indexImageRenderer(indexFrame: Int, frameCount: Int) {
        render.indexFrame = indexFrame
        render.frameCount = frameCount
        this.indexFrame = indexFrame
        timeDown = (render.imageSlides[indexFrame].timeDuration * fps).toInt()
        render.opacityBlend = 0f
        render.alpha = 0f
        slideListener.onProgress(frameCount)
        requestRender()
    }


    fun addStickerList(listSticker: java.util.ArrayList<StickerObj>) {
        // Passed to a GLViewRunnable tagged 1 here and 0 in addSubTitleList.
        queueEvent(GLViewRunnable(this, listSticker, 1))
    }


    fun addSubTitleList(listSubtitleObj: ArrayList<SubTitleObj>) {
        queueEvent(GLViewRunnable(this, listSubtitleObj, 0))
    }

    /**
     * With a resource the change goes to the GL thread through changeTransitionOn's overload.
     * Without one, the renderer is called directly on the caller thread.
     */
    fun changeTransition(index: Int, indexTransition: Int, resource: String?, resFragment: Int) {
        resource?.let {
            queueEvent(GLViewCallRunnable(this, index, indexTransition, resource, resFragment, 1))
        } ?: run {
            render.changeTransition(index, indexTransition, resFragment)
            requestRender()
        }
    }

    /**
     * Same split as changeTransition. Only the queued path reaches changeFilterOn's resource
     * overload.
     */
    fun changeFilter(index: Int, indexFilter: Int, resource: String?, resFragment: Int) {
        resource?.let {
            queueEvent(GLViewCallRunnable(this, index, indexFilter, resource, resFragment, 0))
        } ?: run {
            render.changeFilter(index, indexFilter, resFragment, true)
            requestRender()
        }

    }

    /**
     * The end branch recomputes the alpha direction and frame budget for the rewound slide. It
     * restarts music with a timer for the whole trimmed span. The other branch resumes at
     * currentTimeMusic, with a timer for what remains. For example, timeStart 5000, timeEnd 35000
     * and currentTimeMusic 10000 give 20000 ms. audioObject must be set whenever mediaPlay is,
     * which changeMusic does.
     */
    fun playSlideShow() {
        Log.e("DEBUG_GL", "endvideo $isEndVideo")
        if (isEndVideo) {
            isIncrease = render.indexFrame %2 ==0
            timeDown = (render.imageSlides[indexFrame].timeDuration * fps).toInt()
            mediaPlay?.let {
                countDownTimer?.cancel()
                Log.e("DEBUG_AUDIO", "01 ${audioObject!!.timeEnd - audioObject!!.timeStart}")
                val duration = audioObject!!.timeEnd - audioObject!!.timeStart
                countDownTimer = object : CountDownTimer(duration, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        Log.e("DEBUG_AUDIO", "TICK 01 $millisUntilFinished")
                    }

                    override fun onFinish() {
                        Log.e("DEBUG_AUDIO", "STOP 01 ${audioObject!!.timeEnd - audioObject!!.timeStart}")
                        mediaPlay!!.pause()
                    }
                }.apply {
                    start()
                }
                mediaPlay!!.start()

                mediaPlay?.seekTo((currentTimeMusic + audioObject!!.timeStart).toInt())

            }
            isEndVideo = false
        } else if (mediaPlay != null) {
            countDownTimer = object :
                CountDownTimer(audioObject!!.timeEnd - (audioObject!!.timeStart + currentTimeMusic), 100) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.e("DEBUG_AUDIO", "TICK 02 $millisUntilFinished")
                }

                override fun onFinish() {
                    Log.e("DEBUG_AUDIO", "STOP 02 ${audioObject!!.timeEnd - audioObject!!.timeStart}")
                    mediaPlay?.pause()
                }
            }
            Log.e("DEBUG_AUDIO", "02 Running: $running")
            Log.e(
                "DEBUG_AUDIO",
                "02 $currentTimeMusic ${audioObject!!.timeStart} ${audioObject!!.timeEnd - audioObject!!.timeStart} Running: $running"
            )
            mediaPlay?.seekTo((currentTimeMusic + audioObject!!.timeStart).toInt())
            mediaPlay?.start()
            countDownTimer?.start()
        }
        // Set last, so the loop begins ticking after audio is set up.
        running = true
    }

    /**
     * Stops audio and the loop's frame advance; the loop thread keeps sleeping.
     */
    fun pauseSlideShow() {
        mediaPlay?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
        countDownTimer?.cancel()
        running = false
    }


    /**
     * Replaces any previous player with one loaded from app assets. A failure leaves mediaPlay
     * null, so play calls skip audio. Music starts at once only if the slideshow is already
     * running.
     */
    fun changeMusic(context: Context, audioObject: AudioObject?) {
        audioObject?.let {
            Log.e("DEBUG_AUDIO", "${it.timeStart} ${it.timeEnd}")
            this.audioObject = it
            countDownTimer?.cancel()
            mediaPlay?.release()
            mediaPlay = MediaPlayer()
            try {
                val afd = context.assets.openFd(it.audioPath ?: "")
                mediaPlay?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close()
                mediaPlay?.prepare()
                currentTimeMusic = 0
                // volumeAudio is on a 0 to 100 scale, so 100 maps to 1.0 and 40 to 0.4.
                mediaPlay?.setVolume(it.volumeAudio * 0.01f, it.volumeAudio * 0.01f)
                mediaPlay?.seekTo((currentTimeMusic + it.timeStart).toInt())
                if (running) {
                    Log.e("DEBUG_AUDIO", "isRunning")
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(it.timeEnd - it.timeStart, 100) {
                        override fun onTick(millisUntilFinished: Long) {
                            Log.e("DEBUG_AUDIO", "TICK $millisUntilFinished")
                        }

                        override fun onFinish() {
                            Log.e("DEBUG_AUDIO", "FINISH")
                            mediaPlay?.pause()
                        }
                    }.apply {
                        start()
                    }
                    mediaPlay?.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("DEBUG_AUDIO", "Lỗi khi mở file: ${e.message}")
                mediaPlay?.release()
                mediaPlay = null
            }
        } ?: run {
            Log.e("AUDIO_PATH", "NULL AUDIO")
            mediaPlay?.apply {
                release()
                mediaPlay = null
            }
            countDownTimer?.cancel()
        }
    }


    /**
     * Swaps the slide set on the GL thread and rewinds to slide 0; the frame budget comes from the
     * new first slide. Alpha and opacity are not reset.
     */
    fun changeTheme(arrImages: ArrayList<ImageSlideObj>, themeCurrent: Int) {
        queueEvent {
            synchronized(this) {
                render.changeTheme(arrImages, themeCurrent)
                render.frameCount = 0
                render.indexFrame = 0
                timeDown = (render.imageSlides[0].timeDuration * fps).toInt()
                indexFrame = 0
                requestRender()
            }
        }
    }


    fun resetVideo() {
        // Code 2 here, 1 in applyAllChange and 0 in cancelAllChange.
        queueEvent(GLViewStepRunnable(this, 2))
    }

    /**
     * Rewinds to slide 0 without changing running. If playing, start() restarts the timer from its
     * full duration and music seeks back to timeStart. If stopped, the timer is cancelled.
     */
    private fun resetVideoBody() {
            synchronized(this) {
                countDownTimer?.let {
                    if (running) {
                        it.start()
                        audioObject?.let { audio -> mediaPlay?.seekTo(audio.timeStart.toInt()) }
                    } else {
                        it.cancel()
                    }
                }
                render.frameCount = 0
                render.indexFrame = 0
                timeDown = (render.imageSlides[0].timeDuration * fps).toInt()
                indexFrame = 0
                currentTimeMusic = 0
                requestRender()
            }
    }

    fun applyAllChange() {
        queueEvent(GLViewStepRunnable(this, 1))
    }

    fun cancelAllChange() {
        queueEvent(GLViewStepRunnable(this, 0))
    }

    fun changeColorBackgroundCurrent(index: Int, color: Int?) {
        // Set before queuing, as in editImage; a null color is passed through unchanged.
        indexFrame = index
        queueEvent {
            render.changeColorCurrentBackgorund(Pair(indexFrame, color))
            requestRender()
        }
    }


    /**
     * Static entry points that take the view explicitly. Those that redraw lock on the view, the
     * same monitor as the queued lambdas. The two list setters replace the renderer's list
     * reference without locking.
     */
    companion object {
        @JvmStatic
        fun changeFilterOn(glView: GLView, index: Int, indexFilter: Int, resource: String, resFragment: Int) {
            synchronized(glView) {
                glView.render.changeFilter(index, indexFilter, resource, resFragment, true)
                glView.requestRender()
            }
        }

        @JvmStatic
        fun changeTransitionOn(glView: GLView, index: Int, indexTransition: Int, resource: String, resFragment: Int) {
            synchronized(glView) {
                glView.render.changeTransition(index, indexTransition, resource, resFragment)
                glView.requestRender()
            }
        }

        @JvmStatic
        fun applySubTitleList(glView: GLView, list: ArrayList<SubTitleObj>) {
            glView.render.subTitleObjs = list
        }

        @JvmStatic
        fun applyStickerList(glView: GLView, list: ArrayList<StickerObj>) {
            glView.render.stickerObjs = list
        }

        @JvmStatic
        fun resetData(glView: GLView) {
            synchronized(glView) {
                glView.render.resetData()
                glView.requestRender()
            }
        }

        @JvmStatic
        fun applyData(glView: GLView) {
            synchronized(glView) {
                glView.render.applyData()
                glView.requestRender()
            }
        }

        @JvmStatic
        fun resetVideoFor(glView: GLView) {
            glView.resetVideoBody()
        }
    }
}
