/*
 * Shows a cancelable five-star rating dialog whose submit button stays disabled until a star is
 * picked. Each star and both buttons get listener objects built with this fragment and an index or
 * a code. The companion handlers take the fragment and binding as arguments and change its state
 * from outside the instance. A star click stores the rating, redraws the stars and switches
 * between the feedback block and the thank-you text, opening the store listing for ratings of four
 * or five. Close and submit both dismiss the dialog, then run the optional onDismiss callback.
 */
package com.bramerel.edit.ui.pushrate

import adapter.click.PushRateClickListener
import adapter.click.ViewHolderClickListener
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseDialogFragment
import com.bramerel.edit.databinding.FragmentPushRateBinding

class PushRateFragment(private val onDismiss: (() -> Unit)? = null) :
    BaseDialogFragment<FragmentPushRateBinding>(cancelable = true) {

    /**
     * Chosen rating from 1 to 5; it stays 0 until a star is clicked.
     */
    private var currentRate = 0

    override fun initView() {
        super.initView()
        setupStars()
        setupActions()
    }

    private fun setupStars() = with(binding) {
        val stars = listOf<ImageView>(star1, star2, star3, star4, star5)

        stars.forEachIndexed { index, imageView ->
            imageView.setOnClickListener(ViewHolderClickListener(this, index, this@PushRateFragment, 0))
        }
    }

    /**
     * Fills every star whose index is below rate, so rate 3 selects stars 0 to 2 and clears stars
     * 3 and 4.
     */
    private fun updateStarUI(rate: Int) = with(binding) {
        val stars = listOf<ImageView>(star1, star2, star3, star4, star5)

        stars.forEachIndexed { index, imageView ->
            if (index < rate) {
                imageView.setImageResource(R.drawable.ic_star_selected)
            } else {
                imageView.setImageResource(R.drawable.ic_star)
            }
        }

    }

    private fun updateContentUI(rate: Int) = with(binding) {
        if (rate >= 4) {
            llFeedback.visibility = if (rate == 5) View.GONE else View.VISIBLE
            tvExcellent.visibility = if (rate == 5) View.VISIBLE else View.GONE
            // This runs on every click of star 4 or 5, so clicking one of them again launches the
            // store again.
            openPlayStore()
        } else {
            llFeedback.visibility = View.VISIBLE
            tvExcellent.visibility = View.GONE
        }
    }


    private fun openPlayStore() {
        val packageName = requireContext().packageName
        // The market scheme needs a store app to handle it; if starting it throws, the web listing
        // URL is opened instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (_: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    private fun setupActions() {
        binding.apply {
            btnClose.setOnClickListener(PushRateClickListener(this@PushRateFragment, 0))

            btnSubmit.isEnabled = false

            btnSubmit.setOnClickListener(PushRateClickListener(this@PushRateFragment, 1))
        }
    }

    companion object {
        @JvmStatic
        fun onStarClicked(binding: FragmentPushRateBinding, index: Int, fragment: PushRateFragment, v: View) = with(binding) {
            btnSubmit.isEnabled = true
            btnSubmit.setBackgroundResource(R.drawable.background_button_update)
            // Star indices are zero-based, so index 0 gives rating 1.
            fragment.currentRate = index + 1
            fragment.updateStarUI(fragment.currentRate)
            fragment.updateContentUI(fragment.currentRate)
        }

        @JvmStatic
        fun onCloseClicked(fragment: PushRateFragment, v: View) = with(fragment) {
            dismiss()
            onDismiss?.invoke()
        }

        @JvmStatic
        fun onSubmitClicked(fragment: PushRateFragment, v: View) = with(fragment) {
            Toast.makeText(requireContext(), "Thank for ratting!", Toast.LENGTH_SHORT).show()
            dismiss()
            onDismiss?.invoke()
        }
    }

    override fun getDataBinding(): FragmentPushRateBinding {
        return FragmentPushRateBinding.inflate(layoutInflater)
    }
}
