package com.bramerel.edit.model

import androidx.annotation.DrawableRes
import com.yalantis.ucrop.model.AspectRatio

/**
 * A ratio chip of the collage screen: x:y, its two icons and the label shown under it.
 */
class PhotoRatioModel(
    x: Int,
    y: Int,
    @DrawableRes val unselectItem: Int,
    @DrawableRes val selectedItem: Int,
    val name: String
) : AspectRatio(name, x.toFloat(), y.toFloat())
