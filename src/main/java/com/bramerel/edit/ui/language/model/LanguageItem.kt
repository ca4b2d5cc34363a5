/*
 * Holds one language's flag and name resource IDs, its code and whether it is chosen.
 */
package com.bramerel.edit.ui.language.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LanguageItem(
    @DrawableRes val languageFlag : Int,
    @StringRes val languageName : Int,
    val languageCode : String,
    val isSelect : Boolean = false
)
