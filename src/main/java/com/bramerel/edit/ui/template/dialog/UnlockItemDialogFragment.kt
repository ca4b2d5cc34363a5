/*
 * Dialog offering to unlock an item by watching an ad. Setting up its view starts loading a
 * rewarded ad. The watch button runs the host's callback and then closes, and the close button
 * only dismisses.
 */
package com.bramerel.edit.ui.template.dialog

import android.os.Bundle
import com.bramerel.edit.base.BaseDialogFragment
import com.bramerel.edit.databinding.FragmentUnlockItemDialogBinding
import com.bramerel.edit.utils.AdsLocal

/**
 * The callback defaults to a no-op, so a dialog built without arguments just closes when the watch
 * button is pressed.
 */
class UnlockItemDialogFragment(
    val onClickWatchAds: () -> Unit = {}
) : BaseDialogFragment<FragmentUnlockItemDialogBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without the host's callback, so it closes; the template's
        // click shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun getDataBinding(): FragmentUnlockItemDialogBinding {
        return FragmentUnlockItemDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // The rewarded ad for this placement key is requested each time the view is initialized.
        AdsLocal.loadReward(requireActivity(), "R_Unlock_WatchAd")
    }

    override fun addEvent() {
        super.addEvent()
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnWatchAds.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            onClickWatchAds.invoke()
            dismiss()
        }
    }
}
