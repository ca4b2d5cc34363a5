/*
 * Loads the ads configuration from remote config under a settable key, racing the fetch against a
 * timeout. load starts a timer on the main thread and then fetches; the shared isLoadFail flag
 * stops a result that arrives after a failure has been reported. A fetched config is parsed into
 * Ads on the IO dispatcher, written to the local cache through AdsManagerLocal, and delivered on
 * the main thread.
 */
package com.google.ads.pro.manager.remote

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.pro.cache.Ads
import com.google.ads.pro.manager.local.AdsManagerLocal
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One shared instance, so the key persists across load calls; isLoadFail is reset at the start of each load.
 */
class AdsManagerRemote private constructor() {
    /**
     * Timer for the current load, cancelled once the fetch answers, so it fires only when the
     * fetch is slower than timeDelayLoadData.
     */
    private var jobTimeout: Job? = null
    var updatingCache = false
    private var keyRemoteConfig = "config_ads_remote"
    /**
     * Set once failure has been reported; later callbacks check it so that a late result is not
     * also reported.
     */
    internal var isLoadFail = false

    suspend fun load(
        context: Context,
        timeDelayLoadData: Long,
        onSuccess: (Ads) -> Unit,
        onFailed: () -> Unit,
        onFetchRemoteConfigComplete: (FirebaseRemoteConfig) -> Unit
    ) {
        // Reports failure if the remote config does not arrive in time
        isLoadFail = false
        // With timeDelayLoadData 3000 and a fetch that answers at 5000 ms, this fires first and
        // calls onFailed; the later success still writes the cache but skips onSuccess.
        jobTimeout = CoroutineScope(Dispatchers.Main).launch {
            delay(timeDelayLoadData)
            isLoadFail = true
            onFailed()
        }
        val timeStart = System.currentTimeMillis()
        RemoteConfigManager.getInstance().fetch {
            // A null config means the fetch failed; onFailed is skipped if the timer already
            // reported.
            if (it == null) {
                jobTimeout?.cancel()
                if (!isLoadFail) {
                    onFailed()
                }
                isLoadFail = true
                return@fetch
            }
            Log.d("dev_AdsManagerRemote", "load: Load remote success")
            jobTimeout?.cancel()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val res = it.getString(keyRemoteConfig)
                    // Gson returns null for blank input, so an empty config fails here, before the
                    // cache write, and is caught below as a failure.
                    val ads = Gson().fromJson(res.trim(), Ads::class.java)
                        ?: throw IllegalStateException("Remote config is empty")
                    val timeAction = System.currentTimeMillis() - timeStart
                    Bundle().let { bundle ->
                        bundle.putLong("time", timeAction)
                    }
                    Log.d("AdsManagerRemote", "load: UpdateCacheRemote")
                    updatingCache = true
                    // The cache is written even after the timeout has fired, so a late config
                    // still reaches local storage.
                    AdsManagerLocal.getInstance()
                        .updateCache(context, res.trim(), this@AdsManagerRemote.updatingCache)
                    withContext(Dispatchers.Main) {
                        Log.d("AdsManagerRemote", "Remote: Success")
                        if (!isLoadFail) {
                            onSuccess(ads)
                            onFetchRemoteConfigComplete(it)
                        }
                    }

                } catch (e: Exception) {
                    Log.d("AdsManagerRemote", "Remote Exception: " + e.message)
                    val bundle = Bundle()
                    bundle.putString("error_event", "loadCache")
                    bundle.putString("error_message", e.message)
                    withContext(Dispatchers.Main) {
                        if (!isLoadFail) {
                            onFailed()
                        }
                    }
                }
            }
        }

    }

    /**
     * For key "ads" the cache file becomes ".ads.txt"; load reads the key only when the fetch
     * returns.
     */
    fun setKeyRemoteConfig(keyRemoteConfig: String) {
        this.keyRemoteConfig = keyRemoteConfig
        AdsManagerLocal.getInstance().nameFileDataConfigAdsCache = ".$keyRemoteConfig.txt"
    }


    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so every caller shares this one instance.
         */
        private val instance by lazy { AdsManagerRemote() }

        @JvmStatic
        internal fun getInstance(): AdsManagerRemote {
            return instance
        }
    }

}
