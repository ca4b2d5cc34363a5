/*
 * Shows a full-screen bottom sheet announcing an app update, built from a PushUpdate and a
 * Callback that newInstance stores directly on the fragment. The layout is inflated in
 * onCreateDialog. onStart expands the sheet, clears the sheet and window backgrounds, then fills
 * the views through onViewReady. A required update makes the sheet non-cancelable and hides its
 * close button. Tapping the update row is forwarded to the callback, and the binding is valid only
 * between onCreateDialog and onDestroyView.
 */
package com.bramerel.edit.ui.update

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bramerel.edit.data.dto.PushUpdate
import com.bramerel.edit.databinding.LayoutBottomSheetPushUpdateBinding

class PushUpdateBottomSheet : BottomSheetDialogFragment() {
    interface Callback {
        fun onLinkToStore()
    }

    /**
     * Stays null unless set by newInstance, so taps on the update row then do nothing.
     */
    private var callback: Callback? = null
    private var _binding: LayoutBottomSheetPushUpdateBinding? = null
    private var pushUpdate: PushUpdate = PushUpdate()

    /**
     * Throws if read before onCreateDialog or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its update and callback, so it closes; the home screen
        // shows a new one when it is created again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here, not in onCreateView, because the content view is set on the dialog
        // itself.
        _binding = LayoutBottomSheetPushUpdateBinding.inflate(layoutInflater)
        return BottomSheetDialog(requireContext(), theme).apply {
            setContentView(binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout)
            ?.let {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = true
                }
                it.setBackgroundResource(android.R.color.transparent)
            }
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Runs on every onStart, so texts, visibility and listeners are reapplied each time the
        // sheet is shown again.
        onViewReady()
    }

    private fun onViewReady() {
        // A required update blocks dismissal by back press or outside taps.
        isCancelable = !pushUpdate.required
        binding.run {
            ibClose.visibility = if (pushUpdate.required) View.GONE else View.VISIBLE
            ibClose.setOnClickListener {
                dismiss()
            }
            tvVersionName.text = pushUpdate.version_name
            tvTitleUpdate.text = "• " + pushUpdate.title
            tvMessUpdate.text = "• " + pushUpdate.message
            llUpdate.setOnClickListener {
                callback?.onLinkToStore()
            }
        }

    }

    companion object {
        fun newInstance(
            pushUpdate: PushUpdate,
            callback: Callback
        ): PushUpdateBottomSheet {
            // Values are set as fields rather than as arguments, so they do not survive
            // recreation, which is why onCreate dismisses a restored sheet.
            return PushUpdateBottomSheet().apply {
                this.callback = callback
                this.pushUpdate = pushUpdate
            }
        }
    }
}
