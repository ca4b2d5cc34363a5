/*
 * Shows a horizontal list of ratio options backed by the activity-scoped PhotoCollageViewModel.
 * The host activity must implement the adapter's new-selection listener. onAttach stores that
 * listener and onCreateView hands it to the adapter, so selections go from the adapter to the
 * activity. The ratioSelected observer copies the current choice into the adapter and redraws the
 * list.
 */
package com.bramerel.edit.ui.collage.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramerel.edit.R
import com.bramerel.edit.adapter.RatioControlAdapter
import com.bramerel.edit.databinding.LayoutFragmentRatioControlBinding
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RatioControlFragment : Hilt_RatioControlFragment() {
    private val viewModel: PhotoCollageViewModel by activityViewModels()

    private lateinit var binding: LayoutFragmentRatioControlBinding

    private var callback: RatioControlAdapter.OnNewSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host activity does not implement the
        // listener.
        if (context is RatioControlAdapter.OnNewSelectedListener) callback = context
        else throw RuntimeException("$context must implement OnItemClickCallback")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_fragment_ratio_control, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // This relies on onAttach having already run, and it passes the listener by value, so
        // clearing callback in onDetach leaves the adapter's reference untouched.
        val adapter = RatioControlAdapter(viewModel, callback)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        viewModel.ratioSelected.observe(viewLifecycleOwner, Observer { ratio ->
            adapter.lastSelectedView = ratio
            adapter.notifyDataSetChanged()
        })

        return binding.root
    }
    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onResume() {
        super.onResume()
        this.view?.requestLayout()
    }
}
