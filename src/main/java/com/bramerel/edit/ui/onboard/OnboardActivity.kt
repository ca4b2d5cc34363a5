/*
 * Runs the three-page onboarding pager, advancing only through the adapter's callback and
 * inserting the FS12 full-screen ad dialog between pages when AdsViewModel reports it ready. After
 * the last page it opens PhotoHomeActivity in a fresh task.
 */
package com.bramerel.edit.ui.onboard

import android.content.Context
import android.content.Intent
import com.bramerel.edit.databinding.ActivityOnboardBinding
import com.bramerel.edit.ui.home.view.PhotoHomeActivity
import com.bramerel.edit.ui.main.viewmodel.AdsViewModel
import com.bramerel.edit.ui.onboard.adapter.OnboardAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardActivity : Hilt_OnboardActivity() {
    override fun isFullScreen(): Boolean = true
    private lateinit var binding: ActivityOnboardBinding


    override fun initView() {
        super.initView()
        binding = ActivityOnboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Swiping is disabled, so pages change only through the adapter callback or
        // onNativeAdClosed.
        binding.viewPager.isUserInputEnabled = false

        val adapter = OnboardAdapter(this) {
            when (binding.viewPager.currentItem) {
                0 -> showNativeFsOrNext(1)
                // The ad is offered at most once: if it was shown after page 0, page 1 goes
                // straight to page 2; if it was not ready then but has loaded since, it appears
                // here instead.
                1 -> if (!AdsViewModel.isFS12Shown && AdsViewModel.isFS12Loaded) showNativeFsOrNext(2)
                else binding.viewPager.setCurrentItem(2)

                2 -> {
                    val intent = Intent(this, PhotoHomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        }
        binding.viewPager.adapter = adapter
    }

    // Called from NativeFullScreenDialog when user closes it
    fun onNativeAdClosed(nextPage: Int) {
        binding.viewPager.setCurrentItem(nextPage)
    }

    /**
     * Show Native FS 12 if loaded, otherwise navigate directly to [nextPage]
     */
    private fun showNativeFsOrNext(nextPage: Int) {
        // Checks for a non-null ad as well as the flags, since nativeAdFS12 is assigned before
        // loading ends; the dialog is non-cancelable, so only its close view moves the pager on.
        if (AdsViewModel.isFS12Loaded && !AdsViewModel.isFS12Shown && AdsViewModel.nativeAdFS12 != null) {
            val dialog = NativeFullScreenDialog.newInstance(nextPage)
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "NativeFullScreenDialog")
        } else {
            // No ad available, navigate directly
            binding.viewPager.setCurrentItem(nextPage)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, OnboardActivity::class.java)
            // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK removes any
            // activities already in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }

    }
}
