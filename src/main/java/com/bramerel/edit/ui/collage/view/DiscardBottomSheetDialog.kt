/*
 * Shows a bottom sheet that asks the user to confirm leaving: the leave button runs the callback
 * passed at construction, and the cancel button dismisses the sheet. The view binding is held only
 * between onCreateView and onDestroyView.
 */
package com.bramerel.edit.ui.collage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bramerel.edit.databinding.LayoutFragmentDiscardCollageGridBinding

class DiscardBottomSheetDialog(private val onConfirm: () -> Unit = {}): BottomSheetDialogFragment() {
    private var _binding: LayoutFragmentDiscardCollageGridBinding? = null
    // This non-null accessor works only while the view exists, because onDestroyView clears
    // _binding and any later read throws.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without the host's callback, so it closes; back shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutFragmentDiscardCollageGridBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.btnLeave.setOnClickListener {
            // The sheet does not dismiss itself here, so closing it after confirming is up to
            // onConfirm.
            onConfirm.invoke()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
