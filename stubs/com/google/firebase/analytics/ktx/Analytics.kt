// Stand-in for the Kotlin extensions of Firebase Analytics (firebase-analytics-ktx), which no
// served artifact has. They reach the real, served FirebaseAnalytics of the default FirebaseApp.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)

/**
 * Logs [name] with the parameters the block puts into a fresh [ParametersBuilder].
 */
fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

/**
 * Collects event parameters into a Bundle.
 */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
}
