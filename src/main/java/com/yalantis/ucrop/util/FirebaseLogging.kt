/*
 * Sends Google Analytics events through the Firebase Kotlin extensions, in three forms: a plain
 * event with an optional Bundle, an event whose parameters are built in a lambda, and a screen
 * view.
 */
package com.yalantis.ucrop.util

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

@JvmOverloads
fun logFirebaseEvent(eventName: String, bundle: Bundle? = null) {
    Log.d("TAG", "logFirebaseEvent: $eventName")
    Firebase.analytics.logEvent(eventName, bundle)
}

fun logFirebaseEvent(eventName: String, paramsBuilder: ParametersBuilder.() -> Unit) {
    Firebase.analytics.logEvent(eventName, ParametersBuilder().apply(paramsBuilder).bundle)
}

fun logFirebaseScreen(screenName: String) {
    // screenName fills both the screen name and the screen class parameters of the screen_view
    // event.
    Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        param(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
    }
}
