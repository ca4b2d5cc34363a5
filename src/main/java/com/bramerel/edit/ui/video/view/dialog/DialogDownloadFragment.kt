/*
 * Offers a download behind a rewarded ad. initView preloads the ad under a placement key. The
 * watch-ads handler shows it under the same key, then runs the host's onClickAds and closes the
 * dialog.
 */
package com.bramerel.edit.ui.video.view.dialog

import android.os.Bundle
import android.view.View
import com.bramerel.edit.base.BaseDialogFragment
import com.bramerel.edit.databinding.FragmentDialogDownloadBinding
import com.bramerel.edit.utils.AdsLocal

/**
 * Both actions default to no-ops, so a dialog built without arguments does nothing beyond closing.
 */
class DialogDownloadFragment(val onClickAds: () -> Unit = {}, val onClickIap: () -> Unit = {}) : BaseDialogFragment<FragmentDialogDownloadBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without the host's callbacks, so it closes; the download
        // button shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun getDataBinding(): FragmentDialogDownloadBinding {
        return FragmentDialogDownloadBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        AdsLocal.loadReward(requireActivity(), "R_Download")

        binding.ivClose.setOnClickListener(DialogDownloadClickListener(this, 0))

        binding.btnWatchAds.setOnClickListener(DialogDownloadClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun dismissOnClick(fragment: DialogDownloadFragment, v: View) = fragment.dismiss()

        @JvmStatic
        fun onWatchAdsClick(fragment: DialogDownloadFragment, v: View) = with(fragment) {

            // The key must match the one passed to loadReward in initView. onClickAds and dismiss
            // run only inside the lambda handed to the ad call.
            AdsLocal.showRewardsAdsAndNextAction(requireActivity(), "R_Download") {
                onClickAds.invoke()
                dismiss()
            }
        }
    }
}
