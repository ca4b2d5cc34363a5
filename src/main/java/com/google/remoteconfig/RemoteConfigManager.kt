/*
 * Keeps one shared Firebase Remote Config client and fetches from it with no minimum interval,
 * logging success or failure to analytics and passing the client, or null, to a callback. Call
 * setRemoteConfigDefault before fetch, because fetch reads that value when it applies defaults.
 */
package com.google.remoteconfig

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigManager private constructor() {

    companion object {
        /**
         * Built on the first getInstance call; lazy is synchronized by default, so all threads
         * share one instance.
         */
        private val instance by lazy { RemoteConfigManager() }

        @JvmStatic
        internal fun getInstance(): RemoteConfigManager = instance
    }

    /**
     * Stays zero until setRemoteConfigDefault is called, and fetch passes it unchanged to
     * setDefaultsAsync.
     */
    private var remoteConfigDefault: Int = 0

    private val remoteConfig = Firebase.remoteConfig

    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig = remoteConfig

    fun setRemoteConfigDefault(rcDefault: Int) {
        remoteConfigDefault = rcDefault
    }

    /**
     * Sets the settings and default parameters for the remoteConfig object,
     * refetches and updates the cache and calls a function when it's done.
     */
    fun fetch(onComplete: (FirebaseRemoteConfig?) -> Unit) {
        val configSettings = remoteConfigSettings {
            // An interval of zero sends every fetch to the server rather than reusing cached
            // values.
            setMinimumFetchIntervalInSeconds(0)
        }

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Neither async call is awaited before fetchAndActivate starts.
        remoteConfig.setDefaultsAsync(remoteConfigDefault)

        // Passes the FirebaseRemoteConfig object on success, null if fetchAndActivate fails
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isComplete && task.isSuccessful) {
                Firebase.analytics.logEvent("load_remote_config_success", Bundle())
                onComplete(remoteConfig)
            } else {
                Firebase.analytics.logEvent("load_remote_config_error", Bundle())
                onComplete(null)
            }
        }
    }
}
