/*
 * Provides View helpers for visibility, the top margin and debounced clicks. toGone, toVisible and
 * the top-level setSafeClick are plain-function forms of the extensions, taking the view as an
 * argument.
 */
package com.bramerel.edit.utils.ext

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Unlike gone, this keeps the view's layout space.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun toGone(view: View) = view.gone()

fun toVisible(view: View) = view.visible()

/**
 * Replaces only the top margin; views without margin layout params are left as they are.
 */
fun View.setTopMargin(top: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = top
    // Assigning layoutParams again requests a new layout, which changing topMargin alone would not
    // do.
    layoutParams = params
}

/**
 * Taps closer together than [interval] ms to the last accepted one are ignored, so a double tap
 * runs the action once.
 */
fun View.setSafeClick(interval: Long = 600L, action: () -> Unit) {
    // Each listener captures its own lastClick. It starts at 0, so the first tap after setup runs.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // For example, taps at 1000, 1400 and 1700 ms run the action at 1000 and 1700. The 1400
        // tap is ignored and does not move lastClick.
        if (now - lastClick >= interval) {
            lastClick = now
            action()
        }
    }
}

fun setSafeClick(view: View, action: () -> Unit) = view.setSafeClick(action = action)
