/*
 * Shows the background collections held by the activity-wide collage view model as a dismissible
 * list. A tap opens the detail sheet for that collection and closes this one. The detail sheet is
 * handed the context and fragment manager this fragment received, so both must come from the
 * two-argument constructor.
 */
package com.bramerel.edit.ui.collage.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.bramerel.edit.R
import com.bramerel.edit.adapter.BackgroundCollectionAdapter
import com.bramerel.edit.databinding.LayoutFragmentBackgroundControlBinding
import com.bramerel.edit.model.PhotoBackgroundCollection
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackgroundControlFragment() : Hilt_BackgroundControlFragment() {
    /**
     * Both fields are assigned only in the secondary constructor. Reading either one after only
     * the no-argument constructor has run throws, because lateinit properties have no default.
     */
    private lateinit var context: Context
    private lateinit var supportFragmentManager: FragmentManager

    constructor(context: Context, supportFragmentManager: FragmentManager) : this() {
        this.context = context
        this.supportFragmentManager = supportFragmentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without the values above, so it closes; the Background tab
        // opens the sheets again.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: LayoutFragmentBackgroundControlBinding
    /**
     * Scoped to the hosting activity, so this list reads the same view model instance as the
     * activity and its other fragments.
     */
    private val viewModel: PhotoCollageViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_fragment_background_control, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel


        val adapter = BackgroundCollectionAdapter(this::openBackgroundDetail)
        // The list is submitted once, when the view is built. Later changes to the collection
        // value are not pushed to this adapter.
        adapter.submitList(viewModel.photoBackgroundCollection.value)

        binding.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // view is null when no view exists. Otherwise a layout pass is requested on each resume.
        view.let {
            it?.requestLayout()
        }
    }

    private fun openBackgroundDetail(photoBackgroundCollection: PhotoBackgroundCollection) {
        val fragment = BackgroundDetailFragment(
            context,
            supportFragmentManager,
            photoBackgroundCollection
        )
        // The detail sheet is shown through the shared manager first, and only then is this sheet
        // dismissed.
        fragment.show(supportFragmentManager, "Background Detail")
        dismiss()
    }
}
