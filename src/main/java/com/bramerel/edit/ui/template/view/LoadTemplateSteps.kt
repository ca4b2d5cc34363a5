/*
 * Small top-level hooks that PhotoMakeTemplateActivity's template loading calls in order: step 1
 * once before any mask, step 2 for each loaded mask, and step 3 once all masks are in. Each one
 * forwards to an activity member.
 */
package com.bramerel.edit.ui.template.view

import android.graphics.Bitmap
import android.net.Uri
import android.widget.AdapterView
import com.bramerel.edit.data.entity.PhotoCachedFilter

/**
 * Each filter list the view model emits rebuilds the filter strip.
 */
fun filterCollector(activity: PhotoMakeTemplateActivity): suspend (List<PhotoCachedFilter>) -> Unit =
    { list -> activity.updateFilterUi(list) }

/**
 * Before the masks load: the loading HUD.
 */
fun loadTemplateStep1(activity: PhotoMakeTemplateActivity) {
    activity.showLoadingHud()
}

/**
 * One mask loaded: its layer goes in under the frame, at the mask's position in the sorted list.
 */
fun loadTemplateStep2(activity: PhotoMakeTemplateActivity, index: Int, maskBitmap: Bitmap) {
    activity.addMaskedView(index, maskBitmap)
}

/**
 * All masks loaded: the HUD goes and the first layer is selected, with the picker open to fill it.
 */
fun loadTemplateStep3(activity: PhotoMakeTemplateActivity) {
    activity.dismissLoadingHud()
    // A template with no layers selects nothing but still refreshes the close button.
    activity.maskedViews.firstOrNull()?.let { activity.onLayerClicked(it) }
    activity.updateCloseButtonState()
}

/**
 * Passes the folder names, the map from folder to image URIs and the activity on unchanged to
 * GalleryPickerListener.
 */
fun galleryFolderSelectedListener(
    folderNames: List<String>,
    folderMap: Map<String, List<Uri>>,
    activity: PhotoMakeTemplateActivity
): AdapterView.OnItemSelectedListener = GalleryPickerListener(folderNames, folderMap, activity)
