/*
 * Loads and shows an AdMob app-open ad through the InterstitialAds base lifecycle. loadAds sets
 * isReadyShowAds to LOADING and requests an ad. On success it keeps the ad in ads, attaches the
 * shared full-screen callback, sets LOADED and calls onLoadSuccess. On failure it passes the
 * message to onLoadFailed. showAds displays the kept ad. The inner callback resets the status to
 * NONE on show or show failure, sets AppOpenAdsManager.isAdOtherShowFullScreen while the ad is on
 * screen, and reports close, show success or failure to the base class.
 */
package com.google.ads.pro.admob

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdmobAppOpenAds(activity: Activity, adsId: String, var tagAds : String = "AdmobAppOpen") : InterstitialAds<AppOpenAd>(activity, adsId) {


    private var appOpenCallback : AdmobAppOpenCallback? = null

    /**
     * Creates the callback on first use and reuses that one instance for every loaded ad.
     */
    private val admobAppOpenCallback : AdmobAppOpenCallback get() {
        if (appOpenCallback == null) {
            appOpenCallback = AdmobAppOpenCallback()
        }
        return appOpenCallback!!
    }

    override fun loadAds() {
        super.loadAds()
        val request = AdRequest.Builder().build()
        Log.d("AdsManager", "$tagAds loadAds")
        isReadyShowAds.value = Status.LOADING
        AppOpenAd.load(activity, adsId, request, object : AppOpenAd.AppOpenAdLoadCallback(){
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val params = Bundle()
                params.putString("error_ads", tagAds)
                params.putString("error_id_ads", adsId)
                params.putString("error_event", "onAdFailedToLoad")
                params.putInt("error_code", loadAdError.code)
                params.putString("error_message", if (loadAdError.message.length < 100) loadAdError.message else loadAdError.message.substring(0, 100))
                onLoadFailed(loadAdError.message)
            }

            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                // The callback is attached before ads and the LOADED status are set, so any later
                // show reports back through it.
                appOpenAd.fullScreenContentCallback = admobAppOpenCallback
                appOpenAd.setOnPaidEventListener { adValue -> Log.d("AdsManager", "$tagAds onPaidEvent") }
                ads = appOpenAd
                isReadyShowAds.value = Status.LOADED
                onLoadSuccess()
            }

        })
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // Does nothing when no ad has loaded, because ads is still null.
        ads?.show(activity)
    }
    inner class AdmobAppOpenCallback : FullScreenContentCallback(){
        override fun onAdClicked() {
            Log.d("AdsManager", "$tagAds onAdClicked")
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdDismissedFullScreenContent")
            // Cleared on dismiss, pairing with the set in onAdShowedFullScreenContent.
            AppOpenAdsManager.isAdOtherShowFullScreen = false
            onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val params = Bundle()
            params.putString("error_ads", tagAds)
            params.putString("error_id_ads", adsId)
            params.putString("error_event", "onAdFailedToShowFullScreenContent")
            params.putInt("error_code", adError.code)
            params.putString(
                "error_message",
                if (adError.message.length < 100) adError.message else adError.message.substring(0, 100)
            )
            Log.d(
                "AdsManager",
                tagAds + " onAdFailedToShowFullScreenContent: " + adError.message
            )
            // Drops back to NONE so the failed ad is no longer reported as loaded.
            isReadyShowAds.value = Status.NONE
            onShowFailed(adError.message)
        }

        override fun onAdImpression() {
            Log.d("AdsManager", "$tagAds onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdShowedFullScreenContent")
            AppOpenAdsManager.isAdOtherShowFullScreen = true
            // App-open ads are single-use, so the status goes back to NONE once the ad is shown.
            isReadyShowAds.value = Status.NONE
            onShowSuccess()
        }

    }
}
