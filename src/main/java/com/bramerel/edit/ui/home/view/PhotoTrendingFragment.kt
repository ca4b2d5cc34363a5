/*
 * Binds PhotoHomeViewModel, shared with the host activity, into the layout along with a
 * collage-grid adapter, and uses the view's lifecycle as the binding's owner. The adapter gets the
 * view model, the first layout for each photo count from two to nine, and the matching pairs, so
 * item i of both lists describes the same preview.
 */
package com.bramerel.edit.ui.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bramerel.edit.adapter.PhotoCollageGridAdapter
import com.bramerel.edit.databinding.LayoutFragmentTrendingBinding
import com.bramerel.edit.ui.collage.utils.CollageUtils
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home page 0: the before/after slider, the spring-mask templates of the trending catalog (the
 * view model's adapter) and a row of collage grids, one per photo count.
 */
@AndroidEntryPoint
class PhotoTrendingFragment : Hilt_PhotoTrendingFragment() {
    private var _binding: LayoutFragmentTrendingBinding? = null
    private val binding get() = _binding!!
    private val viewModel: PhotoHomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutFragmentTrendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // (photo count, layout index) of each preview, as COLLAGE_GRID_TYPE / COLLAGE_GRID_INDEX.
        val layoutPosition = (2..9).map { Pair(it, 0) }
        // Index 0 requires getCollageLayouts to return at least one layout for every count from 2
        // to 9.
        binding.collageAdapter = PhotoCollageGridAdapter(
            viewModel,
            layoutPosition.map { CollageUtils.getCollageLayouts(it.first)[it.second] },
            layoutPosition
        )
    }

    override fun onResume() {
        super.onResume()
        binding.imageCompareSlider.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
