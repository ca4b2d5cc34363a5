/*
 * Renders a list of image slides into an H.264 MP4 file at pathOut. The constructor rounds the
 * size, sets up a surface-input MediaCodec encoder and a MediaMuxer, and attaches the given
 * RenderGL to an offscreen PixelBuffer. makeVideo runs one pass per output frame. Each pass moves
 * to the next slide when the current slide's frame budget runs out, steps the renderer alpha and a
 * blend value, draws the PixelBuffer bitmap onto the encoder's input surface, and drains encoded
 * output into the muxer. The size lives in companion fields, so all instances share it.
 */
package com.bramerel.edit.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import android.view.Surface

import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.video.customview.gl.gl.PixelBuffer
import com.bramerel.edit.ui.video.customview.gl.renders.RenderGL
import com.bramerel.edit.ui.video.customview.interfaces.ProcessingListener

import java.io.File
import java.io.IOException

import kotlin.math.pow

class VideoUtils(
    private var pathOut: String, private var arrImageSlide: ArrayList<ImageSlideObj>,
    renderGL: RenderGL, width: Int, height: Int, private var listener: ProcessingListener
) {

    private val output: File
    private var pixelBuffer: PixelBuffer
    private val paint: Paint
    private var mEncoder: MediaCodec? = null
    private var mInputSurface: Surface? = null
    private var mMuxer: MediaMuxer? = null
    private var mBufferInfo: MediaCodec.BufferInfo? = null
    private var mTrackIndex = 0
    private var mMuxerStarted = false
    /**
     * Synthetic presentation time for each written sample, in microseconds. Each sample adds
     * 1000000 / 28 = 35714, using integer division, and the encoder's own timestamps are ignored.
     */
    private var mFakePts: Long = 0
    /**
     * This is single-use: the finally block releases the encoder and the pixel buffer, so a
     * second call fails. Each loop pass drains pending output before drawing, so encoder output
     * keeps being consumed.
     */
    fun makeVideo(): String {
        var time = arrImageSlide[indexFrame].timeDuration
        try {
            for (i in 0 until maxFrame) {
                drainEncoder(false)
                // The slide's frame budget is used up, so move to the next slide. Its alpha
                // direction alternates: even slide indexes fade in, odd ones fade out. For
                // example, a 2.0 s slide gets 56 frames.
                if (timeDown <= 0) {
                    indexFrame++
                    time = arrImageSlide[indexFrame].timeDuration
                    (pixelBuffer.renderer as RenderGL).alphaBefore = (pixelBuffer.renderer as RenderGL).alpha
                    timeDown = (time * FRAMES_PER_SECOND).toInt()
                    isIncrease = indexFrame % 2 == 0
                }
                (pixelBuffer.renderer as RenderGL).alpha = (pixelBuffer.renderer as RenderGL).alpha.coerceIn(0.0F, 1.0F)
                // The step is 0.3 / (28 × time), so alpha moves by about 0.3 over a whole slide.
                // For time 2.0 the step is about 0.00536.
                if (isIncrease) {
                    (pixelBuffer.renderer as RenderGL).alpha += (0.3f / (FRAMES_PER_SECOND * time))
                } else {
                    (pixelBuffer.renderer as RenderGL).alpha -= (0.3f / (FRAMES_PER_SECOND * time))
                }
                // A non-positive duration falls back to one second per slide
                blend += 1 / (FRAMES_PER_SECOND * (if (time <= 0.0F) 1.0F else time))
                // d = blend − indexFrame is the progress within the slide, roughly 0 to 1, and oB
                // = d − 0.25 + d². So d = 0 gives −0.25, d = 0.5 gives 0.5, and d = 1 gives 1.75.
                val oB = (blend - indexFrame).let { it - 0.25f + it.toDouble().pow(2.0).toFloat() }
                val bitmap = pixelBuffer.getBitmap(indexFrame, oB, i)
                if (bitmap != null) {
                    generateFrame(bitmap)
                } else {
                    Log.e("VideoUtils", "getBitmap returned null at frame $i")
                }
                // The percentage truncates, and i stops at maxFrame − 1, so the last value
                // reported is at most 99.
                listener.progressVideo((i * 100.0F / maxFrame).toInt())
                timeDown--
            }
            // This signals end of input and blocks until the encoder emits its end-of-stream
            // buffer, so the muxer receives every frame.
            drainEncoder(true)
        } finally {
            releaseEncoder()
            pixelBuffer.release()
        }
        return output.absolutePath
    }


    /**
     * Moves encoded buffers into the muxer. With endOfStream false it returns once no output is
     * ready within 2500 µs. With endOfStream true it keeps polling until the end-of-stream flag
     * arrives.
     */
    private fun drainEncoder(endOfStream: Boolean) {
        if (endOfStream) {
            mEncoder!!.signalEndOfInputStream()
        }
        var encoderOutputBuffers = mEncoder!!.outputBuffers
        while (true) {
            val encoderStatus: Int = mEncoder!!.dequeueOutputBuffer(mBufferInfo!!, 2500)
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = mEncoder!!.outputBuffers
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The muxer accepts a track only before it starts, so a second format change
                // cannot be handled.
                if (mMuxerStarted) {
                    throw RuntimeException("format changed twice")
                }
                val newFormat: MediaFormat = mEncoder!!.outputFormat
                mTrackIndex = mMuxer!!.addTrack(newFormat)
                mMuxer!!.start()
                mMuxerStarted = true
            } else if (encoderStatus < 0) {
                continue
            } else {
                val encodedData = encoderOutputBuffers[encoderStatus]
                    ?: throw RuntimeException("encoderOutputBuffer $encoderStatus was null")
                // Codec config data is not written as a sample. Zeroing the size skips the write,
                // because the muxer gets that data from the format passed to addTrack.
                if (mBufferInfo!!.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                    mBufferInfo!!.size = 0
                }
                if (mBufferInfo!!.size != 0) {
                    if (!mMuxerStarted) {
                        throw RuntimeException("muxer hasn't started")
                    }
                    encodedData.position(mBufferInfo!!.offset)
                    encodedData.limit(mBufferInfo!!.offset + mBufferInfo!!.size)
                    mBufferInfo!!.presentationTimeUs = mFakePts
                    mFakePts += 1000000L / FRAMES_PER_SECOND
                    mMuxer!!.writeSampleData(mTrackIndex, encodedData, mBufferInfo!!)
                }
                // The buffer is returned to the codec in every case, including empty and config
                // buffers.
                mEncoder!!.releaseOutputBuffer(encoderStatus, false)
                if (mBufferInfo!!.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    break // out of while
                }
            }
        }
    }

    private fun generateFrame(bitmap: Bitmap) {
        // The bitmap is drawn at the origin with an identity matrix, unscaled. unlockCanvasAndPost
        // submits it to the encoder as one input frame.
        val canvas: Canvas = mInputSurface!!.lockHardwareCanvas()
        try {
            canvas.drawBitmap(bitmap, Matrix(), paint)
        } finally {
            mInputSurface!!.unlockCanvasAndPost(canvas)
        }
    }

    private fun prepareEncoder(outputFile: File) {
        mBufferInfo = MediaCodec.BufferInfo()
        val format = MediaFormat.createVideoFormat(MIME_TYPE, VIDEO_WIDTH, VIDEO_HEIGHT)

        // Set some properties.
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAMES_PER_SECOND)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL)
        try {
            // If this throws, mEncoder stays null, and the configure call below fails with a
            // NullPointerException.
            mEncoder = MediaCodec.createEncoderByType(MIME_TYPE)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // MediaCodec requires this order: configure, then createInputSurface, then start.
        mEncoder!!.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        mInputSurface = mEncoder!!.createInputSurface()
        mEncoder!!.start()
        //muxer
        mMuxer = MediaMuxer(outputFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // The track is added and the muxer started only when drainEncoder sees the output format.
        mTrackIndex = -1
        mMuxerStarted = false
    }

    private fun releaseEncoder() {
        mEncoder?.let {
            it.stop()
            it.release()
            mEncoder = null
        }
        mInputSurface?.let { outSurface ->
            outSurface.release()
            mInputSurface = null
        }
        mMuxer?.let {
            // Only a started muxer is stopped, because stopping one that was never started throws.
            if (mMuxerStarted) {
                it.stop()
                mMuxerStarted = false
            }
            it.release()
            mMuxer = null
        }
    }

    /**
     * blend accumulates slide progress, indexFrame is the current slide, timeDown is the frames
     * left in it, maxFrame is the total frame count, and isIncrease is the alpha direction.
     */
    private var blend = 0.0F
    private var indexFrame = 0
    private var timeDown = 0
    private var maxFrame = 0
    private var isIncrease = false

    init {
        // These are companion fields, so constructing another instance changes the size used by
        // any existing one.
        VIDEO_WIDTH = width
        VIDEO_HEIGHT = height
        // Odd sizes round up to even, so 721 × 1281 becomes 722 × 1282.
        if (VIDEO_WIDTH % 2 != 0) {
            VIDEO_WIDTH += 1
        }
        if (VIDEO_HEIGHT % 2 != 0) {
            VIDEO_HEIGHT += 1
        }
        paint = Paint(Paint.FILTER_BITMAP_FLAG)
        output = File(pathOut)
        try {
            output.parentFile?.mkdirs()
        } catch (e: Exception) {
        }
        // This must follow the rounding, because prepareEncoder reads VIDEO_WIDTH and
        // VIDEO_HEIGHT.
        prepareEncoder(output)
        // Resets the renderer to the start of an export: first slide, zero blend and zero alpha.
        renderGL.apply {
            isExport = true
            indexFrame = 0
            opacityBlend = 0.0F
            alpha = 0F
            alphaBefore = 0F
        }
        pixelBuffer = PixelBuffer(VIDEO_WIDTH, VIDEO_HEIGHT)
        pixelBuffer.setRendererOnGL(renderGL)
        // An empty slide list throws here. Each slide's frame count is truncated, so durations 2.0
        // and 1.5 give 56 + 42 = 98 frames.
        timeDown = (arrImageSlide[0].timeDuration * FRAMES_PER_SECOND).toInt()
        maxFrame = arrImageSlide.sumOf { (it.timeDuration * FRAMES_PER_SECOND).toInt() }
        isIncrease = true
    }

    companion object {
        const val FRAMES_PER_SECOND = 28
        private var VIDEO_WIDTH = 640
        private var VIDEO_HEIGHT = 480
        private const val VERBOSE = false
        private const val MIME_TYPE = "video/avc"
        private const val BIT_RATE = 8000000 // 8 Mbps
        private const val IFRAME_INTERVAL = 5 // 5 seconds between I-frames
    }
}
