/*
 * Shows a horizontal list of collage layouts for the current collage type and keeps its
 * highlighted item in step with the activity-scoped PhotoCollageViewModel. When typeCollage
 * changes, the layouts from CollageUtils go both to the adapter and back to the view model. When
 * layoutSelected changes, the adapter's selected index is updated and the list is redrawn. The
 * host activity must implement the adapter's click callback.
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
import com.bramerel.edit.adapter.LayoutControlAdapter
import com.bramerel.edit.databinding.LayoutFragmentLayoutControlBinding
import com.bramerel.edit.ui.collage.utils.CollageUtils
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LayoutControlFragment : Hilt_LayoutControlFragment() {
    /**
     * This is scoped to the host activity, so the activity and every fragment obtaining it the
     * same way share one instance and its LiveData.
     */
    private val viewModel: PhotoCollageViewModel by activityViewModels()

    lateinit var adapter: LayoutControlAdapter

    private lateinit var binding: LayoutFragmentLayoutControlBinding

    private var callback: LayoutControlAdapter.OnItemClickCallback? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to an activity that lacks the callback fails at once with a RuntimeException
        // instead of at a later click.
        if (context is LayoutControlAdapter.OnItemClickCallback) callback = context
        else throw RuntimeException("$context must implement OnItemClickCallback")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_fragment_layout_control, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        adapter = LayoutControlAdapter(viewModel)
        viewModel.typeCollage.observe(viewLifecycleOwner, Observer { typeCollage ->
            val data = CollageUtils.getCollageLayouts(typeCollage)
            adapter.refreshData(data, null)
            // This runs after the adapter refresh, so the adapter and the view model hold the same
            // list for the new type.
            viewModel.updateLayoutList(data)
        })
        viewModel.layoutSelected.observe(viewLifecycleOwner, Observer { layout ->
            adapter.selectedIndex = layout
            // The whole list is redrawn so that both the old and the new selected items update
            // their look.
            adapter.notifyDataSetChanged()
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }
    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass each time the fragment resumes.
        this.view?.requestLayout()
    }

    companion object {
        private const val TAG = "LayoutControlFragment"
    }
}
