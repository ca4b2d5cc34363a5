/*
 * These are helpers shared by the ad code. The first is an analytics logger that swallows its own
 * failures. The second is a word-capitalising String extension, with a top-level twin that simply
 * delegates to it.
 */
package com.google.ads.pro.utils

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

/**
 * Logs an analytics event through the application's FirebaseAnalytics. A failure to log is only
 * written to the log, so ad callbacks never break on analytics.
 */
fun logFirebaseEvent(event: String, bundle: Bundle? = null) {
    try {
        FirebaseAnalytics.getInstance(Utils.getContext()).logEvent(event, bundle)
    } catch (e: Exception) {
        Log.d("AdsManager", "logFirebaseEvent $event failed: ${e.message}")
    }
}

/**
 * "INSTALL now" gives "Install Now": each space-separated word gets an upper-case first letter and
 * lower-case rest; runs of spaces are kept.
 */
fun String.convertToCamelCase(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

/**
 * The JVM name differs because the extension compiles to a static method taking one String, which
 * would clash with this function's signature.
 */
@JvmName("convertToCamelCaseOf")
fun convertToCamelCase(text: String): String = text.convertToCamelCase()
