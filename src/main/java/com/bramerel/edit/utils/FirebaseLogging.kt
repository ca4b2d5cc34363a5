/*
 * Writes each event name to Logcat; only logFirebaseEvent also sends it, with an optional Bundle,
 * to Firebase Analytics.
 */
package com.bramerel.edit.utils

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Lets Java callers omit the bundle.
 */
@JvmOverloads
fun logFirebaseEvent(eventName: String, bundle: Bundle? = null) {
    Log.d("logFirebaseEvent", eventName)
    Firebase.analytics.logEvent(eventName, bundle)
}

fun logFirebaseAds(eventName: String) {
    Log.d("logFirebaseAds", eventName)
}
