package com.google.ads.pro.cache

import androidx.annotation.Keep

/**
 * A native placement. style is a key of the style map the app fills with addStyleNative (e.g. 100
 * gives R.layout.custom_native_100); showMedia false hides the media view.
 */
@Keep
data class Native(
    val idShowAds: String? = null,
    val status: Boolean = false,
    val adsType: String? = null,
    val idAds: IdAds = IdAds(),
    val adsName: String = "",
    val style: Int? = null,
    val showMedia: Boolean? = null,
    val preventClick: PreventClick? = null,
)
