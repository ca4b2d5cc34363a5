/*
 * Runs a photo picker whose selection lives in PhotoImagePickerViewModel and is mirrored into a
 * horizontal preview strip. The intent extras are read once in onCreate before the views are
 * bound, so the view model's limit and the collage grid values are set before anything is shown.
 * Every change to the selection reaches the strip through the selectedImages observer. The album
 * choice reaches the view model through the selectedAlbum observer and filterByAlbum. The Next
 * button runs goNext, which turns the selection into URI strings and routes them by target. The
 * Back button and the system back both end in onCancelClick.
 */
package com.bramerel.edit.ui.picker.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramerel.edit.R
import com.bramerel.edit.adapter.PhotoImagePickerPagerAdapter
import com.bramerel.edit.adapter.PhotoSelectedImageAdapter
import com.bramerel.edit.databinding.LayoutActivityImagePickerBinding
import com.bramerel.edit.model.PhotoMediaImage
import com.bramerel.edit.ui.collage.view.CollageActivity
import com.bramerel.edit.ui.edit.view.PhotoEditActivity
import com.bramerel.edit.ui.home.NavigationManager
import com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel
import com.bramerel.edit.ui.removebg.PhotoRemoveBackgroundActivity
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks photos from the device (All / Albums pages) into the strip at the bottom, then hands
 * them to the screen PICKER_TARGETS names: COLLAGE_GRID, EDIT, REMOVE_BG, or back to the caller
 * (ADD_1_IMAGE_COLLAGE, result IMAGE_URI_1). MAX_SELECTABLE caps the selection; a photo may be
 * picked more than once.
 */
@AndroidEntryPoint
class PhotoImagePickerActivity : Hilt_PhotoImagePickerActivity(), PhotoAllPhotosFragment.Callback {

    /**
     * Set in onCreate by DataBindingUtil; the companion helpers read it, so they work only after
     * onCreate.
     */
    private lateinit var binding: LayoutActivityImagePickerBinding
    private val viewModel: PhotoImagePickerViewModel by viewModels()

    /**
     * The strip adapter is built with the activity at construction, so it exists before onCreate
     * binds it to the RecyclerView.
     */
    @Suppress("UNCHECKED_CAST")
    private val selectedImageAdapter =
        PhotoSelectedImageAdapter(PhotoImagePickerCallback(this, 0) as (PhotoMediaImage) -> Unit)

    /**
     * Null when the caller sent no PICKER_TARGETS; goNext then takes the edit route, and Back goes
     * home.
     */
    private var target: String? = null
    /**
     * The value -1 means no grid type was passed; goNext then keeps the passed index whatever the
     * photo count.
     */
    private var collageGridType = -1
    private var collageGridIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        target = intent.getStringExtra("PICKER_TARGETS")
        // Without MAX_SELECTABLE only one photo may be picked.
        viewModel.maxSelectable = intent.getIntExtra("MAX_SELECTABLE", 1)
        collageGridType = intent.getIntExtra("COLLAGE_GRID_TYPE", -1)
        collageGridIndex = intent.getIntExtra("COLLAGE_GRID_INDEX", -1)

        binding = DataBindingUtil.setContentView(this, R.layout.layout_activity_image_picker)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.viewPager.adapter = PhotoImagePickerPagerAdapter(this, this)
        // Position 0 is titled as all photos; every other position is titled as the album page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.text_all_photos else R.string.text_album)
        }.attach()

        binding.previewRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.previewRecyclerView.adapter = selectedImageAdapter

        // Each new selection list replaces the strip's contents, and the strip then scrolls to
        // show the newest pick.
        viewModel.selectedImages.observe(this) { onSelectedImagesChanged(this, it) }
        viewModel.selectedAlbum.observe(this) { filterAlbum(this, it) }

        binding.btnClear.setOnClickListener(PhotoImagePickerClickListener(this, 0))
        binding.btnNext.setOnClickListener(PhotoImagePickerClickListener(this, 1))
        binding.btnBack.setOnClickListener(PhotoImagePickerClickListener(this, 2))
        // The system back goes through the same path as the Back button, so a picker opened for a
        // result also just finishes here.
        onBackPressedDispatcher.addCallback(this) { onCancelClick(this@PhotoImagePickerActivity, binding.btnBack) }
    }

    /** Called before a pick is counted: a pick past the maximum is refused with a message. */
    override fun onImageSelect() {
        // A selection that has not been set yet counts as zero.
        val selected = viewModel.selectedImages.value?.size ?: 0
        // The check runs on the count before the new pick; with a maximum of 3 and 3 already
        // picked, the message shows.
        if (selected >= viewModel.maxSelectable) {
            Toast.makeText(this, "You can select up to ${viewModel.maxSelectable} photos", Toast.LENGTH_SHORT).show()
        }
    }

    private fun goNext() {
        // The URIs keep the strip's order, and duplicates stay in, so a photo picked twice is sent
        // twice.
        val uris = viewModel.selectedImages.value.orEmpty().map { it.uri.toString() }
        when (target) {
            "COLLAGE_GRID" -> {
                // A collage needs at least two photos; with fewer the user gets a message and
                // stays here.
                if (uris.size < 2) {
                    Toast.makeText(this, R.string.please_select_at_least_2_images, Toast.LENGTH_SHORT).show()
                    return
                }
                // A layout index chosen on home belongs to COLLAGE_GRID_TYPE photos; with another
                // count the collage starts on its first layout.
                val index = if (collageGridType == -1 || collageGridType == uris.size) collageGridIndex else -1
                startActivity(Intent(this, CollageActivity::class.java).apply {
                    putExtra("IMAGE_URIS", uris.toTypedArray())
                    putExtra("COLLAGE_GRID_INDEX", index)
                })
            }

            "ADD_1_IMAGE_COLLAGE" -> {
                if (uris.isEmpty()) {
                    Toast.makeText(this, R.string.please_select_an_image, Toast.LENGTH_SHORT).show()
                    return
                }
                // Only the first picked URI is returned, even when more were picked.
                setResult(RESULT_OK, Intent().putExtra("IMAGE_URI_1", uris[0]))
                finish()
            }

            else -> {
                if (uris.isEmpty()) {
                    Toast.makeText(this, R.string.please_select_an_image, Toast.LENGTH_SHORT).show()
                    return
                }
                // Any target other than the three named ones, null included, opens the editor with
                // every picked URI.
                val next = if (target == "REMOVE_BG") PhotoRemoveBackgroundActivity::class.java
                else PhotoEditActivity::class.java
                startActivity(Intent(this, next).apply {
                    putExtra("IMAGE_URIS", uris.toTypedArray())
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun removePreviewImage(activity: PhotoImagePickerActivity, image: PhotoMediaImage): Any =
            activity.viewModel.removeSelectedImage(image)

        @JvmStatic
        fun filterAlbum(activity: PhotoImagePickerActivity, albumName: String): Any =
            activity.viewModel.filterByAlbum(albumName)

        @JvmStatic
        fun onSelectedImagesChanged(activity: PhotoImagePickerActivity, images: List<PhotoMediaImage>): Any =
            activity.selectedImageAdapter.submitList(images) {
                // The scroll runs in the submit callback, after the list is handed over, and is
                // skipped for an empty list because position -1 is invalid.
                if (images.isNotEmpty()) activity.binding.previewRecyclerView.scrollToPosition(images.size - 1)
            }

        @JvmStatic
        fun onClearClick(activity: PhotoImagePickerActivity, view: View) {
            // Clearing goes through the view model, so the strip empties through the
            // selectedImages observer.
            activity.viewModel.clearSelection()
        }

        @JvmStatic
        fun onNextClick(activity: PhotoImagePickerActivity, view: View) {
            activity.goNext()
        }

        /** Back: a result picker just closes; a screen opened from home goes back home. */
        @JvmStatic
        fun onCancelClick(activity: PhotoImagePickerActivity, view: View) {
            if (activity.target == "ADD_1_IMAGE_COLLAGE") {
                activity.finish()
            } else {
                NavigationManager.goToHome(activity)
            }
        }
    }
}
