/*
 * Offers four share targets in a bottom sheet and reports back through a Callback given to
 * newInstance. Click listeners built with this fragment and an index are attached in onViewReady.
 * Each companion handler does the same thing, calling onShare and dismissing, so the callback is
 * not told which target was picked. Destroying the view reports onClose, so a share is followed by
 * onClose.
 */
package com.bramerel.edit.ui.video.view.dialog

import android.view.View
import com.bramerel.edit.base.BaseBottomSheetFragment
import com.bramerel.edit.databinding.FragmentShareFileBottomSheetBinding

class ShareFileBottomSheetFragment: BaseBottomSheetFragment<FragmentShareFileBottomSheetBinding>() {
    /**
     * Set only by newInstance and not kept in arguments; an instance made any other way has null
     * here, and the ?. calls then do nothing.
     */
    private var callback: Callback? = null
    interface Callback {
        fun onShare()
        fun onClose()
    }

    companion object {
        @JvmStatic
        fun onTwitterClick(fragment: ShareFileBottomSheetFragment, v: View) = with(fragment) {
            callback?.onShare()
            dismiss()
        }

        @JvmStatic
        fun onInstagramClick(fragment: ShareFileBottomSheetFragment, v: View) = with(fragment) {
            callback?.onShare()
            dismiss()
        }

        @JvmStatic
        fun onMessageClick(fragment: ShareFileBottomSheetFragment, v: View) = with(fragment) {
            callback?.onShare()
            dismiss()
        }

        @JvmStatic
        fun onFacebookClick(fragment: ShareFileBottomSheetFragment, v: View) = with(fragment) {
            callback?.onShare()
            dismiss()
        }

        fun newInstance(callback: Callback): ShareFileBottomSheetFragment {
            val fragment = ShareFileBottomSheetFragment()
            fragment.callback = callback
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, whether the sheet was dismissed by a share handler or
        // closed some other way.
        callback?.onClose()
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.llTwitter.setOnClickListener(ShareFileClickListener(this, 3))

        binding.llInta.setOnClickListener(ShareFileClickListener(this, 1))

        binding.llMes.setOnClickListener(ShareFileClickListener(this, 2))

        binding.llFb.setOnClickListener(ShareFileClickListener(this, 0))
    }

    override fun inflateViewBinding(): FragmentShareFileBottomSheetBinding {
        return FragmentShareFileBottomSheetBinding.inflate(layoutInflater)
    }
}
