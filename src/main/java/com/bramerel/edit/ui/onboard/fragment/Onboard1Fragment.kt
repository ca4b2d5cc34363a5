/*
 * The page inflates its layout, fills frAds with whatever sits in slot 0 of
 * AdsViewModel.listAdsOnboard, and forwards Next taps to onNext. No ad is requested here, so a
 * null slot simply leaves the container empty. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.bramerel.edit.ui.onboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bramerel.edit.databinding.FragmentOnboard1Binding
import com.bramerel.edit.ui.main.viewmodel.AdsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Onboarding page 1: shows the native ad preloaded on the language screen (slot 0), and Next
 * hands over to the activity.
 */
@AndroidEntryPoint
class Onboard1Fragment : Hilt_Onboard1Fragment() {
    private var _binding: FragmentOnboard1Binding? = null
    /**
     * Throws if read outside the view's life, so it is used only from onCreateView up to
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set by OnboardAdapter when it creates the page.
     */
    var onNext: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboard1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdsViewModel.listAdsOnboard[0]?.showAds(binding.frAds)
        binding.btnNext.setOnClickListener {
            // While onNext is unset, taps do nothing.
            onNext?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
