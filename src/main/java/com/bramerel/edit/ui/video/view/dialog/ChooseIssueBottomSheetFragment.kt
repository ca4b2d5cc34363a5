/*
 * Shows a bottom sheet listing fixed issue labels from string resources and reports the user's
 * choice to a host callback. The host creates it through newInstance, which stores the callback.
 * onViewReady fills the list and wires the adapter; a tap forwards the label, clears the tracking
 * flag and dismisses. When the view is destroyed, for any reason, onClose receives that flag, so
 * the host can tell a selection (false) from any other close (true).
 */
package com.bramerel.edit.ui.video.view.dialog

import com.bramerel.edit.R
import com.bramerel.edit.base.BaseBottomSheetFragment
import com.bramerel.edit.databinding.FragmentChooseIssueBottomSheetBinding
import com.bramerel.edit.ui.video.adapter.ListIssueAdapter

class ChooseIssueBottomSheetFragment : BaseBottomSheetFragment<FragmentChooseIssueBottomSheetBinding>() {

    private var mAdapter: ListIssueAdapter? = null
    /**
     * Only set by newInstance. An instance recreated by the system has none, so every callback
     * call becomes a no-op.
     */
    private var callback: Callback? = null
    private val listIssue = arrayListOf<String>()
    private var pushTracking = true

    /**
     * Clears before adding, so a second onViewReady on the same instance leaves eleven entries
     * rather than twenty-two. getString needs an attached context, which is why this runs from
     * onViewReady.
     */
    private fun getAllListIssue() {
        listIssue.clear()
        listIssue.addAll(
            listOf(
                getString(R.string.text_unnatural_or_distorted_results),
                getString(R.string.text_unexpected_algorithm_outcomes),
                getString(R.string.text_data_inconsistencies_leading_to_errors),
                getString(R.string.text_misinterpretation_of_user_inputs),
                getString(R.string.text_visual_artifacts_in_generated_content),
                getString(R.string.text_inaccurate_predictions_based_on_flawed_models),
                getString(R.string.text_bias_in_training_data_affecting_results),
                getString(R.string.text_poorly_defined_parameters_causing_confusion),
                getString(R.string.text_inability_to_adapt_to_new_information),
                getString(R.string.text_overfitting_leading_to_unreliable_outputs),
                getString(R.string.text_other)
            )
        )
    }

    override fun inflateViewBinding(): FragmentChooseIssueBottomSheetBinding {
        return FragmentChooseIssueBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        super.onViewReady()
        getAllListIssue()
        mAdapter = ListIssueAdapter(requireContext(), object : ListIssueAdapter.Callback {
            override fun onItemClick(issue: String) {
                // Must be set before dismiss, because onDestroyView reads it when reporting the
                // close.
                pushTracking = false
                callback?.onClickIssue(issue)
                dismiss()
            }
        }).apply {
            updateList(listIssue)
        }
        binding.rvIssue.adapter = mAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback?.onClose(pushTracking)
    }

    interface Callback {
        fun onClickIssue(issue: String)
        fun onClose(pushTracking: Boolean)
    }

    companion object {
        fun newInstance(callback: Callback): ChooseIssueBottomSheetFragment {
            return ChooseIssueBottomSheetFragment().apply {
                this.callback = callback
            }
        }
    }
}
