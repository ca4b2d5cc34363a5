/*
 * Shows background and foreground images with a seek bar whose position sets the width of the
 * target view, and sweeps that position back and forth on its own. Layout attributes choose the
 * background, foreground and slider icon drawables. A runnable on the main-thread handler reposts
 * itself to move the seek bar, and each progress change goes through setImageWidth. The seek range
 * comes from the background image's laid-out width, so the loop waits until layout has run.
 * Touches on the seek bar are swallowed, the loop stops on detach, and onResume restarts it.
 */
package com.bramerel.edit.ui.home.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutImageCompareSliderBinding

class LayoutImageCompareSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutImageCompareSliderBinding
    private var currentProgress = 0
    private var isPaused = false
    private val handler = Handler(Looper.getMainLooper())
    private var direction = 1
    private val step = 50
    private val duration = 5L

    /**
     * One tick per run: with a max of 1000 and a step of 50 every 5 ms, starting from 0 the
     * twentieth tick reaches 1000.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val maxProgress = binding.sbImageSeek.max
            // Max stays 0 until the posted layout block sets it, so the loop keeps polling without
            // moving.
            if (maxProgress == 0) {
                handler.postDelayed(this, duration.toLong())
                return
            }

            if (!isPaused) {
                currentProgress += step * direction
                // Clamp to the end, reverse, and hold for 1500 ms; the next run only clears the
                // pause.
                if (currentProgress >= maxProgress) {
                    currentProgress = maxProgress
                    direction = -1
                    isPaused = true
                    binding.sbImageSeek.progress = currentProgress
                    handler.postDelayed(this, 1500)
                } else if (currentProgress <= 0) {
                    // Resting at 1 rather than 0 keeps setImageWidth applying the width, since it
                    // ignores offsets of 0 or less.
                    currentProgress = 1
                    direction = 1
                    isPaused = true
                    binding.sbImageSeek.progress = currentProgress
                    handler.postDelayed(this, 1500)
                } else {
                    binding.sbImageSeek.progress = currentProgress
                    handler.postDelayed(this, duration.toLong())
                }
            } else {
                // Ends the hold, so a turn waits 1500 ms plus one 5 ms tick before moving again.
                isPaused = false
                handler.postDelayed(this, duration.toLong())
            }
        }
    }

    init {
        binding = LayoutImageCompareSliderBinding.inflate(LayoutInflater.from(getContext()), this, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageCompareSlider)

        try {
            // Set background image
            val backgroundResId = a.getResourceId(R.styleable.ImageCompareSlider_background_image, 0)
            if (backgroundResId != 0) {
                val backgroundDrawable = AppCompatResources.getDrawable(context, backgroundResId)
                binding.backgroundImage.setImageDrawable(backgroundDrawable)
            }

            // Set foreground image
            val foregroundResId = a.getResourceId(R.styleable.ImageCompareSlider_foreground_image, 0)
            if (foregroundResId != 0) {
                val foregroundDrawable = AppCompatResources.getDrawable(context, foregroundResId)
                binding.foregroundImage.setImageDrawable(foregroundDrawable)
            }

            // Set slider icon
            val sliderIconResId = a.getResourceId(R.styleable.ImageCompareSlider_slider_icon, 0)
            if (sliderIconResId != 0) {
                val sliderIconDrawable = AppCompatResources.getDrawable(context, sliderIconResId)
                binding.sliderImage.setImageDrawable(sliderIconDrawable)
            }
        } finally {
            a.recycle()
        }

        binding.sbImageSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                setImageWidth(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Match the overlay sizes and seek range to the laid-out background image
        binding.backgroundImage.post {
            binding.foregroundImage.layoutParams.height = binding.backgroundImage.height
            binding.foregroundImage.layoutParams.width = binding.backgroundImage.width
            binding.sbImageSeek.max = binding.backgroundImage.width
            binding.sliderBar.layoutParams.height = binding.backgroundImage.height
        }
        // Consume all touches so the user cannot drag the slider
        binding.sbImageSeek.setOnTouchListener { _, _ -> true }
        handler.postDelayed(autoScrollRunnable, 0L) // Start auto-scrolling when created
    }

    /**
     * Progress is used directly as a pixel width, since the seek range equals the background
     * image's width.
     */
    private fun setImageWidth(offset: Int) {
        if (offset <= 0) return
        val layoutParams = binding.target.layoutParams
        layoutParams.width = offset
        binding.target.layoutParams = layoutParams
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Removing first keeps a repeated call from starting a second self-reposting loop alongside
     * the first.
     */
    fun onResume() {
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, 0L)
    }
}
