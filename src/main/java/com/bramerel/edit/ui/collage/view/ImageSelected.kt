/*
 * Puts a newly picked image into the selected collage slot: it records the URI, loads the bitmap,
 * swaps it into the grid, reapplies the slot's stored filter, then passes the slot to saveToStack.
 */
package com.bramerel.edit.ui.collage.view

import com.bramerel.edit.data.entity.PhotoCachedFilter

suspend fun CollageActivity.onImageSelected(uriString: String) {
    viewModel.imageUris[idImageSelected] = uriString
    val bitmap = loadBitmapFromUriString(applicationContext, uriString)
    binding.queShotGridView.replace(bitmap, "")
    val filterIdCheck = viewModel.imageFilter[idImageSelected].toLong()
    // -1 means no filter; any other id is looked up in the cached filter list.
    if (filterIdCheck == -1L) {
        applyFilter(PhotoCachedFilter(-1))
    } else {
        for (filter in viewModel.filters.value) {
            if (filter.id == viewModel.imageFilter[idImageSelected].toLong()) {
                applyFilter(filter)
            }
        }
    }
    viewModel.saveToStack(idImageSelected)
}
