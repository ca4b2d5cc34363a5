/*
 * Blurs the image at the given URI by the view model's blur amount and sets the result as the
 * collage grid's background drawable.
 */
package com.bramerel.edit.ui.collage.view

import android.graphics.drawable.BitmapDrawable
import android.net.Uri

suspend fun CollageActivity.applyImageBlur(uriString: String) {
    val uri = Uri.parse(uriString)
    // Returns without any change when no blur value is set.
    val blurImageValue = viewModel.blurImage.value ?: return
    val blurredBitmap = loadAndBlurBitmapFromUri(applicationContext, uri, blurImageValue.toFloat())
    // A null bitmap from a failed load leaves the current background in place.
    blurredBitmap?.let {
        val newBackground = BitmapDrawable(resources, it)
        binding.queShotGridView.background = newBackground
        binding.queShotGridView.setBackgroundResourceMode(2)
    }
}
