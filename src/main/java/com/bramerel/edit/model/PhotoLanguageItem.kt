/*
 * Pairs a language code with its display name and an image Int.
 */
package com.bramerel.edit.model

data class PhotoLanguageItem(val languageCode: String, val languageName: String, val languageImage: Int)
