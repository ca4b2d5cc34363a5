/*
 * Holds a banner's identifier, drawable resource and click action.
 */
package com.bramerel.edit.model

import androidx.annotation.DrawableRes

data class PhotoBanner(
    val id: String,
    @DrawableRes val url: Int,
    val onClick: () -> Unit
)
