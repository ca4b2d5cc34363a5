/*
 * Loads a full-screen AdMob interstitial and shows it on request, tracking readiness in
 * isReadyShowAds. loadAds sets the status to LOADING and starts an asynchronous load. On success,
 * it attaches the shared full-screen callback and a paid-event listener, stores the ad in ads, and
 * sets the status to LOADED. Both showAds and showInterAds call show on the stored ad. The
 * callback resets the status to NONE when the ad is shown or fails to show, and it sets the
 * AppOpenAdsManager full-screen flag while the ad is on screen.
 */
package com.google.ads.pro.admob

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.admob.AdmobManager
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitialAds(
    activity: Activity,
    adsId: String,
    val idAdsName: String,
    dialogLoading: Boolean
) : InterstitialAds<InterstitialAd>(
    activity, adsId, dialogLoading
) {

    private var admobInterstitialCallback: AdmobInterstitialCallback? = null

    /**
     * Creates the callback lazily, then reuses that one instance for every ad this object loads.
     */
    private fun getAdmobInterstitialCallback(): AdmobInterstitialCallback {
        if (admobInterstitialCallback == null) {
            admobInterstitialCallback = AdmobInterstitialCallback()
        }
        return admobInterstitialCallback!!
    }

    private val tagAds = "Interstitial"

    inner class AdmobInterstitialCallback : FullScreenContentCallback() {
        override fun onAdClicked() {
            Log.d("AdsManager", "$tagAds onAdClicked")
        }

        override fun onAdDismissedFullScreenContent() {
            // The dismiss time is recorded in AdsManager only when AdmobManager reports storage
            // for this adsId.
            if (AdmobManager.getInstance().isAdsStorageExists(adsId)) AdsManager.setLastInterstitialTimeClick(System.currentTimeMillis())
            Log.d("AdsManager", "$tagAds onAdDismissedFullScreenContent")
            // Clears the flag that onAdShowedFullScreenContent set, because the ad is no longer
            // covering the screen.
            AppOpenAdsManager.isAdOtherShowFullScreen = false
            onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            // A failed show resets the status to NONE, so the ad is no longer reported as ready.
            isReadyShowAds.value = Status.NONE
            onShowFailed(error.message)
        }

        override fun onAdImpression() {
            Log.d("AdsManager", "$tagAds onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdShowedFullScreenContent")
            AppOpenAdsManager.isAdOtherShowFullScreen = true
            // Once shown, the ad is no longer counted as ready, so the status returns to NONE.
            isReadyShowAds.value = Status.NONE
            onShowSuccess()
        }
    }

    override fun loadAds() {
        super.loadAds()
        try {
            val adRequest = AdRequest.Builder().build()
            val context = Utils.getContext()
            Log.d("AdsManager", "$tagAds loadAds")
            // Set before the asynchronous load starts, so callers can see that a load is pending.
            isReadyShowAds.value = Status.LOADING
            val currentTime = System.currentTimeMillis()
            InterstitialAd.load(context, adsId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onLoadFailed(error.message)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Logs how many milliseconds passed between starting the request and receiving
                    // the ad.
                    Log.d("TAG", "logFirebaseEvent: TimeLoadDOne ${System.currentTimeMillis() - currentTime}")
                    interstitialAd.fullScreenContentCallback = getAdmobInterstitialCallback()
                    interstitialAd.setOnPaidEventListener { adValue ->
                        Log.d("AdsManager", "$tagAds onPaidEvent")
                        LogPaidEvent.log(
                            context,
                            adValue,
                            interstitialAd.responseInfo.mediationAdapterClassName.toString(),
                            adsId
                        )
                    }
                    // ads is replaced only on a successful load; a failure leaves any previous ad
                    // in place.
                    ads = interstitialAd
                    isReadyShowAds.value = Status.LOADED
                    onLoadSuccess()
                }
            })
        } catch (e: Exception) {
            onLoadFailed(e.message)
        }
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            // When no ad has loaded, ads is null and nothing is shown.
            ads?.show(activity)
        } catch (_: Exception) {
        }
    }

    private var _idShowAds = ""

    override fun showInterAds(idShowAds: String) {
        super.showInterAds(idShowAds)
        try {
            // Stores the show id before calling show.
            _idShowAds = idShowAds
            ads?.show(activity)
        } catch (_: Exception) {
        }
    }

}
