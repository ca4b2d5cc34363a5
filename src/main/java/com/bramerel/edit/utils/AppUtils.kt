/*
 * Gives callers one call for registering a broadcast receiver as not exported. ContextCompat
 * handles the difference between API levels.
 */
package com.bramerel.edit.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object AppUtils {
    /**
     * Registers a receiver that only system and own-app broadcasts reach (RECEIVER_NOT_EXPORTED
     * from API 33; earlier versions ignore the flag).
     */
    fun registerReceiverNotExported(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter
    ) {
        // The receiver still needs a matching unregisterReceiver on the same context.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
