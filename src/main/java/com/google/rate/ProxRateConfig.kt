/*
 * This file holds two @Keep types so code shrinking leaves their names alone. One is a mutable
 * settings holder the caller fills before the dialog reads it. The other is a listener whose empty
 * default bodies let callers override only the events they care about.
 */
package com.google.rate

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

/**
 * What the rate dialog shows and whom it tells. A null field keeps the layout's own value.
 */
@Keep
class ProxRateConfig {
    var listener: OnRateListener? = null
    var isCanceledOnTouchOutside: Boolean? = null
    var title: String? = null
    var description: String? = null
    var commentHint: String? = null
    var foregroundIcon: Drawable? = null
    var backgroundIcon: Drawable? = null
}

/**
 * Events of the rate dialog; every method does nothing unless overridden.
 */
@Keep
interface OnRateListener {
    /** showIfNeed found the app already rated, so no dialog was shown. */
    fun onRated() {}

    fun onChangeStar(rate: Int) {}

    /** The thanks alert after a submit was closed. */
    fun onDone() {}

    fun onSubmitButtonClicked(rate: Int, comment: String) {}

    fun onLaterButtonClicked() {}
}
