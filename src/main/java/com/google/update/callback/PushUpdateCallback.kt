package com.google.update.callback

import androidx.annotation.Keep

/**
 * Outcome of PushUpdateConfig.show; every method does nothing unless overridden.
 */
@Keep
interface PushUpdateCallback {
    /** No newer version is configured, so nothing was shown. */
    fun onNoUpdate() {}

    /** The user chose to update; the store page was opened. */
    fun onUpdate() {}

    /** The user closed the dialog of an update that is not required. */
    fun onLater() {}
}
