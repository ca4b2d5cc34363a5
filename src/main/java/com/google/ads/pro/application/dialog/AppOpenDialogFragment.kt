/*
 * Builds a non-cancelable, full-screen white cover with a centred "Welcome back" label. onCreate
 * picks the full-screen no-title theme before the dialog exists, and onCreateDialog paints the
 * window white. onStart then stretches the window to fill the screen each time the fragment
 * starts, since the window only exists once the dialog has been created.
 */
package com.google.ads.pro.application.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Full-screen cover shown over the app while an app-open ad is on screen, so the screen behind is
 * hidden when the ad is dismissed; AppOpenAdsManager shows it on onAdShowedFullScreenContent and
 * dismisses it on onAdDismissedFullScreenContent.
 */
class AppOpenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps never close the cover; only a call to dismiss does.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "Welcome back"
                setTextColor(Color.DKGRAY)
                textSize = 18f
            }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onCreateDialog has made the window, so the cover fills the
        // screen instead of wrapping the small label.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Dismissed only while attached; a cover that was never shown is left alone. */
    override fun dismiss() {
        // The state-loss variant lets the cover close even after the activity has saved its state,
        // where a plain dismiss would throw.
        if (isAdded) super.dismissAllowingStateLoss()
    }
}
