/*
 * Base for bottom sheets built from a ViewBinding. The binding is inflated in onCreateDialog and
 * used as the dialog's content, so it exists from dialog creation until onDestroyView clears it,
 * and reading binding outside that span throws. At each start the sheet is expanded, made
 * transparent and stretched to fill the screen, and only then does onViewReady run, so subclasses
 * see the final layout.
 */
package com.bramerel.edit.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment() {
    private var _binding: T? = null
    val binding: T
        get() = _binding!!

    abstract fun inflateViewBinding(): T

    open fun onViewReady() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = inflateViewBinding()
        return BottomSheetDialog(
            requireContext(),
            theme
        ).apply {
            setContentView(binding.root)
            setCancelable(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val bottomSheetView: FrameLayout? =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            bottomSheetView?.let { view ->
                BottomSheetBehavior.from(view).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = true
                }

                view.setBackgroundResource(android.R.color.transparent)
            }
        }
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        onViewReady()
    }
}
