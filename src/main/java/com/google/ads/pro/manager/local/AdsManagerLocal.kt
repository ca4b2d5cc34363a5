/*
 * Loads the ads configuration as JSON, parses it with Gson into Ads and passes it to a callback on
 * the main thread. load first reads ads.json from the app's internal files directory through
 * readDataCacheAds. Only if that text is missing, blank or fails to parse does it read the raw
 * resource named by nameFileDataConfigAdsLocal. Text taken from the raw resource is written back
 * to ads.json through updateCache, but only when AdsManagerRemote's updatingCache flag is false.
 * File and resource reads run on the IO dispatcher, and the single shared instance is created
 * lazily on first access.
 */
package com.google.ads.pro.manager.local

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.pro.cache.Ads
import com.google.ads.pro.manager.remote.AdsManagerRemote
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsManagerLocal private constructor() {
    companion object {
        private const val TAG = "AdsManagerLocal"

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val instance: AdsManagerLocal by lazy {
            AdsManagerLocal()
        }

        @JvmStatic
        internal fun getInstance(): AdsManagerLocal {
            return instance
        }
    }

    /**
     * Resource entry name looked up under the raw type in this app's package; it must be changed
     * before load runs for the change to take effect.
     */
    var nameFileDataConfigAdsLocal = "config_ads_local"

    var nameFileDataConfigAdsCache = ".config_ads_cache.txt"


    suspend fun load(
        context: Context,
        onSuccess: (data: Ads) -> Unit,
    ) {
        val startTime = System.currentTimeMillis()
        var timeLoadData = System.currentTimeMillis()
        // Try the cached config first; on a missing or broken cache fall back to the bundled raw resource.
        readDataCacheAds(context)?.trim().let {
            // let is called without a safe call, so it also runs on null. Whitespace-only text
            // trims to empty and is treated as a missing cache.
            when {
                it.isNullOrEmpty() -> {

                    Log.d(
                        TAG,
                        "Cache Error: ${if (it.isNullOrEmpty()) "null or empty" else ""}"
                    )

                }
                else -> {
                    try {
                        // A parse error is caught below, and control then falls through to the raw
                        // resource instead of returning.
                        val dataConfigAds = Gson().fromJson(it.toString(), Ads::class.java)
                        Log.d(
                            TAG,
                            "TimeLoadData Cache : ${System.currentTimeMillis() - timeLoadData}"
                        )
                        val endTime = System.currentTimeMillis()

                        val bundleLoadTime = Bundle().apply {
                            putLong("time", endTime - startTime)
                        }


                        // The callback is switched onto the main thread, so callers can touch UI
                        // from inside it.
                        withContext(Dispatchers.Main) {

                            Log.d(TAG, "Cache: Success")
                            onSuccess(dataConfigAds!!)
                        }
                        // Returning here skips the raw-resource path once the cache has supplied
                        // the data.
                        return
                    } catch (e: Exception) {
                        Log.d(TAG, "Cache Exception: ${e.message}")
                        val bundle = Bundle().apply {
                            putString("error_message", e.message)
                        }


                    }
                }
            }

        }
        readDataLocalAds(context)?.trim().let {
            when {
                it.isNullOrEmpty() -> {
                    Log.d(
                        TAG,
                        "Local Error: ${if (it.isNullOrEmpty()) "null or empty" else ""}"
                    )

                }
                else -> {
                    // Whether this branch succeeds or throws, load ends here. If both sources
                    // fail, onSuccess is never called.
                    return try {
                        Log.d(
                            "AdsManagerRemote",
                            "load: UpdateCacheLocal"

                        )
                        // The raw text is written to the cache before it is parsed. The write is
                        // skipped whenever the remote manager's updatingCache flag is set.
                        updateCache(
                            context,
                            it.toString(),
                            !AdsManagerRemote.getInstance().updatingCache
                        )

                        val dataConfigAds = Gson().fromJson(it.toString(), Ads::class.java)
                        Log.d(
                            TAG,
                            "TimeLoadData NoCache : ${System.currentTimeMillis() - timeLoadData}"
                        )
                        withContext(Dispatchers.Main) {
                            Log.d(TAG, "Local: Success")
                            onSuccess(dataConfigAds!!)
                        }
                        val endTime = System.currentTimeMillis()

                        val bundleLoadTime = Bundle().apply {
                            putLong("time", endTime - startTime)
                        }

                    } catch (e: Exception) {

                        Log.d(TAG, "Local Exception: ${e.message}")

                        val bundle = Bundle().apply {
                            putString("error_message", e.message)
                        }

                    }
                }
            }
        }


    }

    /**
     * Returns the whole file text, or null when ads.json does not exist. Read errors are not
     * caught here, and the call in load sits outside any try, so they propagate out of load.
     */
    suspend fun readDataCacheAds(context: Context): String? = withContext(Dispatchers.IO) {
        val internalFile = File(context.filesDir, "ads.json")
        if (internalFile.exists()) {
            FileInputStream(internalFile).bufferedReader().use {
                return@withContext it.readText()
            }
        } else {
            return@withContext null
        }
    }


    private suspend fun readDataLocalAds(context: Context): String? = withContext(Dispatchers.IO) {
        return@withContext try {
            // getIdentifier returns 0 for an unknown name, which makes openRawResource throw. That
            // error, and any read error, is caught below and turned into null.
            val data =
                context.resources.openRawResource(
                    context.resources.getIdentifier(
                        nameFileDataConfigAdsLocal,
                        "raw",
                        context.packageName
                    )
                )
            val json = data.bufferedReader().use { it.readText() }
            data.close()
            json
        } catch (e: Exception) {
            Log.d(TAG, "Local: readDataLocalAds error: ${e.message}")
            val bundle = Bundle().apply {
                putString("error_event", "readDataLocalAds")
                putString("error_message", e.message)
            }

            null
        }
    }


    /**
     * With the default forceUpdate of false nothing is written, so a caller has to pass true to
     * refresh ads.json.
     */
    suspend fun updateCache(
        context: Context,
        json: String,
        forceUpdate: Boolean = false,
    ) = withContext(Dispatchers.IO) {
        try {
            when {
                forceUpdate -> {

                    val timeLoadData = System.currentTimeMillis()
                    val internalFile = File(context.filesDir, "ads.json")

                    // writeText replaces any existing content, so createNewFile only matters when
                    // the file is absent.
                    internalFile.createNewFile()
                    internalFile.writeText(json)

                    Log.d(TAG, "Update Cache: Success")
                    Log.d(
                        TAG,
                        "TimeLoadData TimeUpdateCache: ${System.currentTimeMillis() - timeLoadData}"
                    )
                }
                else -> {
                    Log.d(
                        TAG,
                        "updateCache: None"

                    )
                }
            }

        } catch (e: Exception) {
            // Failures are logged and swallowed, so the caller gets no signal that the write
            // failed.
            Log.d(TAG, "Update Cache Exception: ${e.message}")

            val bundle = Bundle().apply {
                putString("error_message", e.message)
            }

        }
    }
}
