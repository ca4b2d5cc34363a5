/*
 * Describes one transition option whose path may be null.
 */
package com.bramerel.edit.model

import android.graphics.Bitmap

data class TransitionObj(
    var thumb: String,
    var path: String?,
    var resFragment: Int,
    var name: String,
    var type: Int,
    var status: Boolean,
) {
    /**
     * Declared in the class body, so it is excluded from the generated equals, hashCode, copy and
     * toString.
     */
    var bitmap: Bitmap? = null
}
