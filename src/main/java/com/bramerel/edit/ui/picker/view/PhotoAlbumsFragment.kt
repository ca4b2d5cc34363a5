/*
 * Shows two three-column grids in one fragment, one for albums and one for images, with only one
 * visible at a time. Both grids are fed by LiveData from the activity-scoped
 * PhotoImagePickerViewModel, observed from onCreateView. Picking an album tells the view model and
 * swaps the album grid for the image grid. The back callback swaps them back, and passes the press
 * on only when the album grid is already showing. The companion helpers take the fragment as a
 * parameter and act on its adapters, binding and view model.
 */
package com.bramerel.edit.ui.picker.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.edit.adapter.PhotoAlbumAdapter
import com.bramerel.edit.adapter.PhotoImageGridAdapter
import com.bramerel.edit.databinding.LayoutFragmentAlbumsBinding
import com.bramerel.edit.model.PhotoAlbum
import com.bramerel.edit.model.PhotoMediaImage
import com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhotoAlbumsFragment : Hilt_PhotoAlbumsFragment() {

    private lateinit var binding: LayoutFragmentAlbumsBinding
    /**
     * Set only by newInstance; each use goes through ?., so a fragment built any other way simply
     * skips the notification.
     */
    private var callback: PhotoAllPhotosFragment.Callback? = null
    private val photoAlbumAdapter =
        PhotoAlbumAdapter(PhotoAlbumsCallback(this, 2) as (PhotoAlbum) -> Unit)
    private val imageAdapter = PhotoImageGridAdapter(
        {},
        PhotoAlbumsCallback(this, 3) as (PhotoMediaImage) -> Unit
    )
    /**
     * Scoped to the activity, so every fragment of that activity reads and changes the same picker
     * state.
     */
    private val viewModel: PhotoImagePickerViewModel by activityViewModels()

    companion object {
        fun newInstance(callback: PhotoAllPhotosFragment.Callback) =
            PhotoAlbumsFragment().apply { this.callback = callback }

        @JvmStatic
        fun submitVisibleImages(fragment: PhotoAlbumsFragment, it: List<PhotoMediaImage>): Any = with(fragment) {
            // Drops camera entries and images whose isShow is false; the scroll to position 0 runs
            // only after the diff is committed, so each new list opens at its first item.
            imageAdapter.submitList(it.filter { image ->
                image.isShow && !image.isCamera
            }, Runnable {
                binding.photoView.scrollToPosition(0)
            })
        }

        @JvmStatic
        fun submitAlbums(fragment: PhotoAlbumsFragment, it: List<PhotoAlbum>): Any = with(fragment) {
            // Removes camera entries from each album in place, changing the PhotoAlbum objects the
            // view model supplied, before the adapter receives them.
            it.forEach {
                it.images = it.images.toMutableList().filter {
                    !it.isCamera
                }
            }
            photoAlbumAdapter.submitList(it)
        }

        @JvmStatic
        fun onImageSelected(fragment: PhotoAlbumsFragment, it: PhotoMediaImage): Any = with(fragment) {
            // The callback is notified before the view model handles the click.
            callback?.onImageSelect()
            viewModel.onImageClicked(it)
        }

        @JvmStatic
        fun onAlbumSelected(fragment: PhotoAlbumsFragment, it: PhotoAlbum): Any = with(fragment) {
            viewModel.onAlbumClicked(it)
            // This GONE state is what handleOnBackPressed checks to decide whether back should
            // return to the album grid.
            binding.albumView.visibility = View.GONE
            binding.photoView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutFragmentAlbumsBinding.inflate(inflater, container, false)

        binding.albumView.layoutManager = GridLayoutManager(binding.albumView.context, 3)
        binding.albumView.adapter = photoAlbumAdapter
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onCreateView.
        viewModel.albums.observe(viewLifecycleOwner, Observer(PhotoAlbumsCallback(this, 0) as (List<PhotoAlbum>) -> Unit))

        binding.photoView.adapter = imageAdapter
        binding.photoView.layoutManager = GridLayoutManager(context, 3)
        viewModel.allImages.observe(viewLifecycleOwner, Observer(PhotoAlbumsCallback(this, 1) as (List<PhotoMediaImage>) -> Unit))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    if (binding.albumView.visibility == View.GONE) {
                        binding.albumView.visibility = View.VISIBLE
                        binding.photoView.visibility = View.GONE
                    } else {
                        // The callback must disable itself before re-dispatching, or onBackPressed
                        // would deliver the press straight back to it in a loop. It then stays
                        // disabled for the rest of this view's lifetime.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )
    }
}
