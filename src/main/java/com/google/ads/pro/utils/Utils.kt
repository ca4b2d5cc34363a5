/*
 * Hands out the application instance as a Context, so callers never hold an activity.
 */
package com.google.ads.pro.utils

import android.content.Context
import com.google.ads.pro.application.AdsApplication

/**
 * Gives the ad classes the application context, so loads outlive the activity that asked for
 * them. Callers use both the function and the property form.
 */
object Utils {
    fun getContext(): Context = AdsApplication.instance

    val context: Context
        /**
         * Without this, the getter's JVM name would be getContext(), clashing with the function
         * above.
         */
        @JvmName("context") get() = getContext()
}
