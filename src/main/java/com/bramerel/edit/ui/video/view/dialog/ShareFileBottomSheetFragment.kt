package com.bramerel.edit.ui.video.view.dialog

import com.bramerel.edit.base.BaseBottomSheetFragment
import com.bramerel.edit.databinding.FragmentShareFileBottomSheetBinding

class ShareFileBottomSheetFragment: BaseBottomSheetFragment<FragmentShareFileBottomSheetBinding>() {
    /**
     * Held only in memory, so a fragment recreated by the system has no callback and every call
     * below does nothing.
     */
    private var callback: Callback? = null
    interface Callback {
        fun onShare()
        fun onClose()
    }

    companion object {
        fun newInstance(callback: Callback): ShareFileBottomSheetFragment {
            val fragment = ShareFileBottomSheetFragment()
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Runs on every close, so a share tap reports onShare and then onClose.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        callback?.onClose()
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.llTwitter.setOnClickListener {
            callback?.onShare()
            dismiss()
        }

        binding.llInta.setOnClickListener {
            callback?.onShare()
            dismiss()
        }

        binding.llMes.setOnClickListener {
            callback?.onShare()
            dismiss()
        }

        binding.llFb.setOnClickListener {
            callback?.onShare()
            dismiss()
        }
    }

    override fun inflateViewBinding(): FragmentShareFileBottomSheetBinding {
        return FragmentShareFileBottomSheetBinding.inflate(layoutInflater)
    }
}
