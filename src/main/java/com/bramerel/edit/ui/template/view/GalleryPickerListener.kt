/*
 * Spinner listener that, on each folder pick, lists that folder's image URIs with their selection
 * counts and installs a new PhotoImageAdapter on the activity's image list. The companion's static
 * handlers forward a picked image to handleSelectedImage, request camera permission, and on the
 * result either launch the camera or show a toast. They return Any.
 */
package com.bramerel.edit.ui.template.view

import android.net.Uri
import android.view.View
import android.widget.AdapterView
import com.bramerel.edit.adapter.PhotoImageAdapter
import com.bramerel.edit.model.PhotoImageItem

class GalleryPickerListener(
    private val folderNames: List<String>,
    private val folderMap: Map<String, List<Uri>>,
    private val activity: PhotoMakeTemplateActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes folderNames, so that list must match the spinner's order. A folder
        // missing from folderMap leaves the current adapter in place.
        val folder = folderNames[position]
        val uris = folderMap[folder] ?: return

        // A URI absent from imageSelectedCountMap gets count 0, and one mapped to 2 gets 2.
        val items = uris.map { uri ->
            PhotoImageItem(uri, activity.imageSelectedCountMap[uri] ?: 0)
        }

        // A new adapter is built on every pick, and it receives the activity's count map itself.
        activity.recyclerViewImages.adapter = PhotoImageAdapter(
            items,
            PhotoMakeTemplateFunction(activity, 3) as (PhotoImageItem) -> Unit,
            PhotoMakeTemplateSupplier(activity, 1) as () -> Unit,
            null,
            activity.imageSelectedCountMap
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    companion object {
    @JvmStatic
    fun onImageItemSelected(activity: PhotoMakeTemplateActivity, item: PhotoImageItem): Any =
        activity.handleSelectedImage(item.uri)

    @JvmStatic
    fun requestCameraAccess(activity: PhotoMakeTemplateActivity): Any =
        activity.requestCameraPermission(PhotoMakeTemplateFunction(activity, 2) as (Boolean) -> Unit)

    @JvmStatic
    fun onCameraPermissionResult(activity: PhotoMakeTemplateActivity, granted: Boolean): Any {
        if (granted) {
            // The URI is stored on the activity before the launch. If createImageUri returns null,
            // nothing launches and no message shows.
            activity.cameraImageUri = activity.createImageUri()
            activity.cameraImageUri?.let { activity.cameraLauncher.launch(it) }
        } else {
            activity.toastShort("Permission Denied")
        }
        return Unit
    }
    }
}
