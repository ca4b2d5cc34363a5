package com.bramerel.edit.utils

import android.content.Context

/**
 * Logs the receiver as the event name, like logFirebaseEvent(name).
 */
fun String.logFirebaseEvent() = logFirebaseEvent(this, null)

/**
 * dp to pixels at this context's density, rounded: 8 dp at density 2.75 gives 22 px.
 */
fun Context.getDpToPx(dp: Int): Int = Math.round(dp * resources.displayMetrics.density)
