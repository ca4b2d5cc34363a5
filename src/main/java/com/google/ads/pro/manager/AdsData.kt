/*
 * Loads the ad config by asking AdsManagerRemote first. When the remote side reports failure,
 * AdsManagerLocal is read on an IO coroutine instead. The same onSuccess receives the config
 * whichever source delivers it, and onFetchRemoteConfigComplete is handed to the remote loader
 * unchanged.
 */
package com.google.ads.pro.manager

import android.content.Context
import android.util.Log
import com.google.ads.pro.cache.Ads
import com.google.ads.pro.manager.local.AdsManagerLocal
import com.google.ads.pro.manager.remote.AdsManagerRemote
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Where the ad config comes from: remote config first; when it fails or does not answer within
 * timeDelayLoadData, filesDir/ads.json and then res/raw/config_ads_local (AdsManagerLocal).
 */
internal object AdsData {

    private const val TAG = "AdsData"

    /** Milliseconds the remote fetch may take before the local config is used. */
    var timeDelayLoadData: Long = 5000L

    suspend fun load(
        context: Context,
        onSuccess: (Ads) -> Unit,
        onFetchRemoteConfigComplete: (FirebaseRemoteConfig) -> Unit
    ) {
        // AdsManagerRemote can report failure twice (timeout, then a failed fetch): the local
        // config is read once.
        val localStarted = AtomicBoolean(false)
        AdsManagerRemote.getInstance().load(
            context,
            timeDelayLoadData,
            onSuccess,
            {
                // compareAndSet lets only the first failure start the local read, even when
                // failures arrive on different threads.
                if (localStarted.compareAndSet(false, true)) {
                    Log.d(TAG, "load: remote config failed, loading local config")
                    // A fresh scope tied to no lifecycle, so the local read goes on even if the
                    // caller's coroutine is cancelled.
                    CoroutineScope(Dispatchers.IO).launch {
                        AdsManagerLocal.getInstance().load(context, onSuccess)
                    }
                }
            },
            onFetchRemoteConfigComplete
        )
    }
}
