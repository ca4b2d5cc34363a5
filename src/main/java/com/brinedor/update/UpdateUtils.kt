/*
 * Wraps the PushUpdateConfig singleton so Java and Kotlin code can register a key config and ask
 * for an update prompt. The key is kept in PushUpdateConfig, and show passes the app's version
 * code, icon resource id, name and an optional callback along to it.
 */
package com.brinedor.update

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.google.update.PushUpdateConfig
import com.google.update.callback.PushUpdateCallback
import kotlin.jvm.JvmStatic

@Keep
object UpdateUtils {
    @JvmStatic
    fun getInstance(): UpdateUtils {
        return this
    }

    @JvmStatic
    fun setKeyConfig(keyConfig: String) {
        PushUpdateConfig.getInstance().setKeyConfig(keyConfig)
    }

    @JvmStatic
    fun show(
        activity: AppCompatActivity,
        appVersionCode: Int,
        iconAppId: Int,
        appName: String,
        callback: PushUpdateCallback? = null
    ) {
        PushUpdateConfig.getInstance()
            .show(activity, appVersionCode, iconAppId, appName, callback)
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        activity: AppCompatActivity,
        appVersionCode: Int,
        iconAppId: Int,
        appName: String,
        isDebug: Boolean,
        callback: PushUpdateCallback? = null
    ) {
        PushUpdateConfig.getInstance()
            .show(activity, appVersionCode, iconAppId, appName, callback)
    }
}
