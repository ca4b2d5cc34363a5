/*
 * Shows the FS12 native ad as a full-screen dialog over the onboarding flow and hands control back
 * to OnboardActivity when the user closes it. The target page travels in the arguments Bundle
 * built by newInstance, so it survives recreation. onCreate applies the full-screen style,
 * onViewCreated renders the ad and marks it shown in AdsViewModel, and onStart sizes the window
 * and hides the navigation bar once the dialog window exists.
 */
package com.bramerel.edit.ui.onboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemAdsFsBinding
import com.bramerel.edit.ui.main.viewmodel.AdsViewModel
import com.bramerel.edit.utils.logFirebaseEvent

class NativeFullScreenDialog : DialogFragment() {

    private var _binding: LayoutItemAdsFsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val TAG = "NativeFullScreenDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutItemAdsFsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Window setup waits until onStart because the dialog window is attached by then; MATCH_PARENT
     * with a transparent background lets the layout cover the whole screen.
     */
    override fun onStart() {
        super.onStart()
        // Apply full screen and hide navigation bar
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            )
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // Runs after the flag changes above, so its inset and bar settings are the last ones
        // applied to the window.
        dialog?.let { hideNavigationBarInDialog(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "onViewCreated: Showing Native FullScreen N_FS_12")
        logFirebaseEvent("Native_FS12_Show")

        // Show native ad
        AdsViewModel.nativeAdFS12?.showAds(binding.main)
        // Set whether or not an ad was rendered; this stops loadAdsFS12 from loading again and
        // makes OnboardActivity skip the dialog afterward.
        AdsViewModel.isFS12Shown = true


        // Close button
        binding.ivBg.setOnClickListener {
            Log.d(TAG, "onViewCreated: Ad closed by user")
            logFirebaseEvent("Native_FS12_Close")
            dismissAllowingStateLoss()
            // Navigate to next page via callback to activity
            val nextPage = arguments?.getInt(ARG_NEXT_PAGE) ?: 1
            (activity as? OnboardActivity)?.onNativeAdClosed(nextPage)
        }
    }

    /**
     * Returns quietly when the dialog has no window; the navigation bar is hidden but reappears
     * briefly on a swipe.
     */
    private fun hideNavigationBarInDialog(dialog: Dialog) {
        val window = dialog.window ?: return
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)

        // Keep content inside the system bar insets
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Hide the navigation bar but keep the status bar visible
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

        // Configure behavior: transient appearance when swiping
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }


    companion object {
        private const val ARG_NEXT_PAGE = "ARG_NEXT_PAGE"

        /**
         * The only path here that sets the next page; a bare constructor call leaves the arguments
         * null, so closing falls back to page 1.
         */
        fun newInstance(nextPage: Int): NativeFullScreenDialog {
            return NativeFullScreenDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_NEXT_PAGE, nextPage)
                }
            }
        }

    }

}
