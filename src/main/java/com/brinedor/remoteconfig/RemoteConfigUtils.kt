/*
 * Hands callers the FirebaseRemoteConfig held by RemoteConfigManager, so fetching and reading
 * remote values go through that shared instance rather than one created here.
 */
package com.brinedor.remoteconfig

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.remoteconfig.RemoteConfigManager
import kotlin.jvm.JvmStatic

@Keep
object RemoteConfigUtils {
    @JvmStatic
    fun getInstance(): RemoteConfigUtils {
        return this
    }

    @JvmStatic
    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return RemoteConfigManager.getInstance().getFirebaseRemoteConfig()
    }
}
