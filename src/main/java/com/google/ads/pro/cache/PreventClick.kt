package com.google.ads.pro.cache

import androidx.annotation.Keep

/**
 * Click guard over a native ad: a numCol x numCol grid of cells coloured colorButton, where the
 * cells at preventClickPos take the taps; each ad_* flag disables taps on that asset view.
 */
@Keep
data class PreventClick(
    val status: Boolean? = null,
    val numCol: Int? = null,
    val preventClickPos: List<Int> = emptyList(),
    val colorButton: String? = null,
    val ad_media: Boolean? = null,
    val ad_headline: Boolean? = null,
    val ad_advertiser: Boolean? = null,
    val ad_body: Boolean? = null,
    val ad_call_to_action: Boolean? = null,
    val ad_app_icon: Boolean? = null,
)
