/*
 * Loads native ads through AdsUtils.loadNativeAds and keeps the results in companion-object
 * fields, so the ads and their flags are shared by every AdsViewModel instance and are read
 * directly by other screens. Each load method stores the returned ad object at once, then updates
 * state from the callback: success logs (and sets flags for FS12), while failure clears the slot.
 * The FS12 flags let the onboarding screens decide whether the full-screen ad can still be
 * offered.
 */
package com.bramerel.edit.ui.main.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.bramerel.edit.utils.logFirebaseAds
import com.brinedor.ads.AdsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdsViewModel @Inject constructor() : ViewModel() {

    /**
     * Companion state outlives any single ViewModel and is written both from load callbacks and
     * from NativeFullScreenDialog, which sets isFS12Shown.
     */
    companion object {
        // N_FS_12: Native Full Screen
        var nativeAdFS12: NativeAds<*>? = null
        var isFS12Loaded = false
            /**
             * NativeFullScreenDialog sets this when it displays; once it is true, loadAdsFS12
             * returns early and the onboarding flow stops offering the dialog.
             */
            var isFS12Shown = false
        var isFS12Failed = false

        // Native chọn ngôn ngữ
        var listAdsLanguage = mutableListOf<NativeAds<*>?>(null)

        // Native 3 trang onboard
        var listAdsOnboard = mutableListOf<NativeAds<*>?>(null, null, null)
    }

    /**
     * The guard stops the FS12 ad from being requested again after it has loaded or been
     * displayed; a failed load leaves both flags false, so a later call retries.
     */
    fun loadAdsFS12(activity: Activity, idAds: String) {
        if (isFS12Loaded || isFS12Shown) return
        nativeAdFS12 = AdsUtils.loadNativeAds(
            activity,
            null,
            idAds,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    isFS12Loaded = true
                    isFS12Failed = false
                    logFirebaseAds("onLoadSuccess FS12: $idAds")
                    Log.d("Pixora_ADS", "onLoadSuccess FS12: $idAds")
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    // Failure clears the stored ad so that a stale object is not taken for a
                    // usable one.
                    isFS12Loaded = false
                    isFS12Failed = true
                    nativeAdFS12 = null
                    logFirebaseAds("onLoadFailed FS12: $message $idAds")
                    Log.d("Pixora_ADS", "onLoadFailed FS12: $message $idAds")
                }
            }
        )
    }

    /**
     * Runs a two-step waterfall for one slot: idAdsHigh is tried first, and only its failure
     * triggers a second request with idAdsAll, whose result replaces the slot. For example, if the
     * high request fails and the all request succeeds, the slot holds the idAdsAll ad; if both
     * fail, the slot ends as null.
     */
    fun loadAdsLanguage(activity: Activity, idAdsHigh: String, idAdsAll: String, index: Int) {
        listAdsLanguage[index] = AdsUtils.loadNativeAds(
            activity,
            null,
            idAdsHigh,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    logFirebaseAds("onLoadSuccess: $idAdsHigh")
                    Log.d("Pixora_ADS", "onLoadSuccess: $idAdsHigh")
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    logFirebaseAds("onLoadFailed: $message $idAdsHigh")
                    Log.d("Pixora_ADS", "onLoadFailed: $message $idAdsHigh")
                    listAdsLanguage[index] = AdsUtils.loadNativeAds(
                        activity,
                        null,
                        idAdsAll,
                        object : LoadAdsCallback() {
                            override fun onLoadSuccess(adsMeta: Boolean?) {
                                super.onLoadSuccess(adsMeta)
                                logFirebaseAds("onLoadSuccess: $idAdsAll")
                                Log.d("Pixora_ADS", "onLoadSuccess: $idAdsAll")

                            }

                            override fun onLoadFailed(message: String?) {
                                super.onLoadFailed(message)
                                logFirebaseAds("onLoadFailed: $message $idAdsAll")
                                Log.d("Pixora_ADS", "onLoadFailed: $message $idAdsAll")
                                listAdsLanguage[index] = null
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * Makes one request per onboarding page, with indices 0 to 2. On failure the slot becomes
     * null, so readers must null-check it.
     */
    fun loadAdsOnboard(activity: Activity, idAds: String, index: Int) {
        listAdsOnboard[index] = AdsUtils.loadNativeAds(
            activity,
            null,
            idAds,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    logFirebaseAds("onLoadSuccess: $idAds")
                    Log.d("Pixora_ADS", "onLoadSuccess: $idAds")
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    logFirebaseAds("onLoadFailed: $message $idAds")
                    Log.d("Pixora_ADS", "onLoadFailed: $message $idAds")
                    listAdsOnboard[index] = null
                }
            }
        )
    }
}
