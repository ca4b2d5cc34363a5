/*
 * Shows a non-cancelable white panel with a countdown label and a skip button ahead of a rewarded
 * interstitial. The countdown length travels in the fragment arguments set by newInstance.
 * onShowAdListener is a plain field, so it must be set on the very instance that is shown. The
 * timer starts in onCreateView and is cancelled on skip and in onDestroyView.
 */
package com.google.ads.pro.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Counts down before a rewarded interstitial: when the countdown ends the dialog closes and
 * onShowAdListener shows the ad. "No thanks" closes it without the ad.
 */
class RewardInterstitialAdDialogFragment : DialogFragment() {

    /**
     * Invoked right after the dialog is dismissed when the countdown ends, and never on skip;
     * while null, the countdown just closes the dialog.
     */
    var onShowAdListener: (() -> Unit)? = null

    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Missing arguments give 0 ms. CountDownTimer then calls onFinish as soon as start runs.
        val countdownMs = arguments?.getLong(ARG_COUNTDOWN) ?: 0L
        val tvCountdown = TextView(context).apply {
            setTextColor(Color.BLACK)
            textSize = 16f
            gravity = Gravity.CENTER
        }
        val btnSkip = Button(context).apply {
            text = "No thanks"
            setOnClickListener {
                timer?.cancel()
                dismissAllowingStateLoss()
            }
        }
        timer = object : CountDownTimer(countdownMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 4001 ms left gives (4001 + 999) / 1000 = 5 s and
                // 4000 ms gives 4 s, so the label never reads 0 s while time remains.
                tvCountdown.text = "Video ad starting in ${(millisUntilFinished + 999) / 1000} s"
            }

            override fun onFinish() {
                // Closes the dialog first, so the listener runs with the countdown already gone.
                dismissAllowingStateLoss()
                onShowAdListener?.invoke()
            }
        }.start()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // These paddings are raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                text = "Watch an ad to get your reward"
                setTextColor(Color.BLACK)
                textSize = 18f
                gravity = Gravity.CENTER
            })
            addView(tvCountdown)
            addView(btnSkip)
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick writing to a detached TextView and onFinish invoking the
        // listener after the view is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_COUNTDOWN = "countdown_ms"

        /**
         * Use this instead of the constructor, because the framework restores arguments when it
         * recreates the fragment.
         */
        fun newInstance(countdownMs: Long): RewardInterstitialAdDialogFragment =
            RewardInterstitialAdDialogFragment().apply {
                arguments = Bundle().apply { putLong(ARG_COUNTDOWN, countdownMs) }
            }
    }
}
