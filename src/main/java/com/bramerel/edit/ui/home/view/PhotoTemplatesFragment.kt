/*
 * Binds PhotoHomeViewModel into the layout and leaves the rest to data binding. The view model
 * comes from activityViewModels, so this page shares one instance with the host activity and the
 * other home pages. The binding's lifecycle owner is the view's, so bound LiveData stops updating
 * after onDestroyView, where the binding is dropped.
 */
package com.bramerel.edit.ui.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bramerel.edit.databinding.LayoutFragmentTemplatesBinding
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel

/**
 * Home page 1: the video-template categories, listed by the view model's collection adapter.
 */
class PhotoTemplatesFragment : Fragment() {
    private var _binding: LayoutFragmentTemplatesBinding? = null
    private val binding get() = _binding!!
    private val viewModel: PhotoHomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutFragmentTemplatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
