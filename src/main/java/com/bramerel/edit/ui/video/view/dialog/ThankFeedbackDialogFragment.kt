/*
 * Collects a free-text comment of at most maxLength characters and hands it to the Callback.
 * Sending sets pushTracking to false before dismissing, so onDestroyView later reports
 * onClose(false). Any other close reports onClose(true).
 */
package com.bramerel.edit.ui.video.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseDialogFragment
import com.bramerel.edit.databinding.FragmentThankFeedbackDialogBinding

class ThankFeedbackDialogFragment : BaseDialogFragment<FragmentThankFeedbackDialogBinding>() {
    private var callback: Callback? = null

    private var pushTracking = true
    /**
     * The limit enforced by onTextChanged, also inserted into the warning text.
     */
    val maxLength = 1000
    companion object {
        fun newInstance(callback: Callback): ThankFeedbackDialogFragment {
            val fragment = ThankFeedbackDialogFragment()
            fragment.callback = callback
            return fragment
        }
    }

    override fun getDataBinding(): FragmentThankFeedbackDialogBinding {
        return FragmentThankFeedbackDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        with(binding) {
            btSend.setOnClickListener {
                // Cleared before dismiss so that the onClose call made in onDestroyView sees that
                // the comment was sent.
                pushTracking = false
                callback?.onSent(etComment.text.toString())
                dismiss()
            }

            etComment.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tvCountText.text = getString(R.string.text_count_input_text, s?.length ?: 0)
                    // Example: pasting text that reaches 1005 characters shows the toast, keeps
                    // the first 1000 and moves the cursor to the end. setText re-enters this
                    // method with length 1000, which updates the counter and no longer exceeds the
                    // limit, so the truncation stops there.
                    if ((s?.length ?: 0) > maxLength) {
                        Toast.makeText(requireContext(), getString(R.string.text_you_can_enter_up_to_characters_only, maxLength.toString()), Toast.LENGTH_SHORT).show()
                        etComment.setText(s?.subSequence(0, maxLength).toString())
                        etComment.setSelection(maxLength)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback?.onClose(pushTracking)
    }

    interface Callback {
        fun onClose(pushTracking: Boolean)
        fun onSent(inputText: String)

    }
}
