/*
 * Images come from the view model shared with the activity: onCreateView observes allImages and
 * pushes each list into the grid, and loadImages asks the view model to query on an IO thread.
 * onViewCreated checks the read permission first; a refusal shows a toast and opens this app's
 * settings, and the return from settings checks again. The camera tile asks for the camera
 * permission, inserts an empty MediaStore row, and then either reports the new photo to the view
 * model or deletes that row. onImageClicked tells the Callback before the view model.
 */
package com.bramerel.edit.ui.picker.view

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.edit.R
import com.bramerel.edit.adapter.PhotoImageGridAdapter
import com.bramerel.edit.databinding.LayoutFragmentAllPhotosBinding
import com.bramerel.edit.model.PhotoMediaImage
import com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "All" page of the picker: every image of the device, newest first, after the camera tile.
 * Asks for the read permission first; without it the settings screen is offered.
 */
@AndroidEntryPoint
class PhotoAllPhotosFragment : Hilt_PhotoAllPhotosFragment() {

    /**
     * The host's hook for a picked image; it fires before the view model is told.
     */
    interface Callback {
        fun onImageSelect()
    }

    private lateinit var binding: LayoutFragmentAllPhotosBinding
    /**
     * Set only through newInstance, like the albums page, so calls go through ?.
     */
    private var callback: Callback? = null
    /**
     * activityViewModels gives the instance held by the activity, so the grid, the picks and the
     * other pages of the picker share one state.
     */
    private val viewModel: PhotoImagePickerViewModel by activityViewModels()

    /**
     * The first argument routes the camera tile to handleCallback.
     */
    @Suppress("UNCHECKED_CAST")
    private val imageAdapter = PhotoImageGridAdapter(
        { handleCallback(this) },
        PhotoAllPhotosCallback(this, 1) as (PhotoMediaImage) -> Unit
    )

    /**
     * Launchers must be registered while the fragment is being created, before it starts, which is
     * why these are field initialisers and not set up in onViewCreated.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PhotoAllPhotosResultCallback(this, 0) as androidx.activity.result.ActivityResultCallback<Boolean>
    )

    @Suppress("UNCHECKED_CAST")
    private val settingsLauncher = registerForActivityResult(
        OpenAppSettings(),
        PhotoAllPhotosResultCallback(this, 1) as androidx.activity.result.ActivityResultCallback<Boolean>
    )

    /**
     * Uri of the row inserted for the photo in progress; takePictureLauncher reads it to keep or
     * delete that row.
     */
    private var cameraUri: Uri? = null
    /**
     * A refused camera permission does nothing more; the tile can be tapped again.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) takePicture()
        }
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val uri = cameraUri
            // Saved: the new row reaches the view model under the "Camera" label.
            if (saved && uri != null) {
                viewModel.addNewImage(PhotoMediaImage(uri, "Camera"))
            } else if (uri != null) {
                // Capture failed or was cancelled: the empty row from takePicture is removed so no
                // blank entry stays in the gallery.
                requireContext().contentResolver.delete(uri, null, null)
            }
        }

    companion object {
        /**
         * Use this instead of the constructor so the Callback gets attached.
         */
        fun newInstance(callback: Callback) =
            PhotoAllPhotosFragment().apply { this.callback = callback }

        /**
         * Evaluated on each read: READ_MEDIA_IMAGES from Android 13 (API 33),
         * READ_EXTERNAL_STORAGE below it.
         */
        private val readPermission: String
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

        @JvmStatic
        fun submitImages(fragment: PhotoAllPhotosFragment, images: List<PhotoMediaImage>): Any =
            fragment.imageAdapter.submitList(images)

        @JvmStatic
        fun onImageClicked(fragment: PhotoAllPhotosFragment, image: PhotoMediaImage): Any {
            // With no callback set, only the view model hears of the pick.
            fragment.callback?.onImageSelect()
            return fragment.viewModel.onImageClicked(image)
        }

        @JvmStatic
        fun handlePermissionResult(fragment: PhotoAllPhotosFragment, granted: Boolean) {
            // Every denial, including one the system answers without a dialog, sends the user
            // straight on to the settings page.
            if (granted) {
                fragment.loadImages()
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.you_need_to_allow_necessary_permissions_in_settings_manually,
                    Toast.LENGTH_SHORT
                ).show()
                fragment.settingsLauncher.launch(Unit)
            }
        }

        /**
         * Runs when the settings page closes; if the permission is still missing, the grid stays
         * empty and nothing asks again until the view is rebuilt.
         */
        @JvmStatic
        fun handleSettingsResult(fragment: PhotoAllPhotosFragment, granted: Boolean) {
            // The settings screen answers no result; the permission itself tells.
            if (granted || fragment.hasPermission(readPermission)) fragment.loadImages()
        }

        /** The camera tile: asks for the camera, then takes a photo into the gallery. */
        @JvmStatic
        fun handleCallback(fragment: PhotoAllPhotosFragment): Any {
            // With the camera already granted the photo is taken at once; otherwise
            // cameraPermissionLauncher takes it after a grant.
            return if (fragment.hasPermission(Manifest.permission.CAMERA)) {
                fragment.takePicture()
            } else {
                fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /** Opens this app's settings page; the answer is whether it came back with RESULT_OK. */
    private class OpenAppSettings : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutFragmentAllPhotosBinding.inflate(inflater, container, false)
        // A grid of three columns.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 3)
        binding.recyclerView.adapter = imageAdapter
        // Observed with viewLifecycleOwner, so a rebuilt view gets a fresh observer and the old
        // one stops along with its view.
        viewModel.allImages.observe(viewLifecycleOwner) { submitImages(this, it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked on every view creation, so a page rebuilt after a grant loads straight away with
        // no prompt.
        if (hasPermission(readPermission)) {
            loadImages()
        } else {
            permissionLauncher.launch(readPermission)
        }
    }

    private fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun loadImages() {
        // The coroutine is tied to the view's lifecycle; the query runs on IO and its results come
        // back through allImages, not from this call.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { viewModel.loadImageAndAlbum() }
        }
    }

    private fun takePicture() {
        val values = ContentValues().apply {
            // The millisecond timestamp keeps names apart between shots.
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android 10 (API 29), so older versions leave the
                // folder to MediaStore.
                put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera")
            }
        }
        // If the insert yields null, the method stops here: no photo is taken and cameraUri keeps
        // its old value.
        val uri = requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return
        // Stored before the launch because the result lambda reads this field, not the launch
        // input.
        cameraUri = uri
        takePictureLauncher.launch(uri)
    }
}
