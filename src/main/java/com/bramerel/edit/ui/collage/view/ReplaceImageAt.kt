/*
 * Reloads the image saved at the view model's replace index and puts it into that grid slot
 * without moving focus.
 */
package com.bramerel.edit.ui.collage.view

suspend fun CollageActivity.replaceImageAt() {
    val index = viewModel.idImageReplace
    val uriString = viewModel.imageUris[index]
    val bitmap = loadBitmapFromUriString(applicationContext, uriString)
    binding.queShotGridView.replaceByIndexNoFocus(bitmap, "", index)
}
