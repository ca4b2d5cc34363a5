/*
 * Context and number helpers that find a context's Activity, convert dp to pixels using the system
 * display metrics, and show a short toast.
 */
package com.bramerel.edit.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast

/**
 * Unwraps ContextWrapper layers through baseContext until an Activity appears. An Application
 * context ends the loop and yields null.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Uses system-wide metrics rather than a context's own, so per-window density overrides are
 * ignored.
 */
val Float.dp: Float
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            displayMetrics
        )
    }

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The result is truncated. At density 1.5, 3.dp gives 4.5 and returns 4.
 */
val Number.dp: Int
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            displayMetrics
        ).toInt()
    }

val Int.dpToPx get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.dpToPx get() = this * Resources.getSystem().displayMetrics.density

fun unwrapActivity(context: Context): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
