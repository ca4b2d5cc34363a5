/*
 * Wraps an AppLovin MAX interstitial in the shared InterstitialAds base. loadAds builds a new
 * MaxInterstitialAd, attaches revenue and lifecycle callbacks, sets the status to LOADING and
 * starts the load. When the ad loads, the callback stores it in ads and sets the status to LOADED.
 * showInterAds records the show id, which the revenue listener reads, and shows the ad only if the
 * SDK reports it ready. The display and hide callbacks set and clear
 * AppOpenAdsManager.isAdOtherShowFullScreen around the fullscreen period.
 */
package com.google.ads.pro.max

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.max.MaxManager
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.gson.Gson

class MaxInterstitialAds(
    activity: Activity,
    adsId: String,
    tagAds: String = "Interstitial",
    dialogLoading: Boolean,
) : InterstitialAds<MaxInterstitialAd>(activity, adsId, dialogLoading) {

    internal var tagAds = tagAds
    /**
     * Id from the latest showInterAds call, read by the revenue listener whenever a paid event
     * fires.
     */
    private var _idShowAds = ""
    override fun loadAds() {
        super.loadAds()
        val application = Utils.context
        // Each load builds a new ad from the application context, but ads is replaced only in
        // onAdLoaded, so an earlier loaded ad stays in ads until then.
        val ad = MaxInterstitialAd(adsId, application)
        ad.setRevenueListener { ad1: MaxAd ->
            Log.d("AdsManager", "$tagAds onPaidEvent")
            LogPaidEvent.log(application, ad1, _idShowAds)
        }
        try {
            val currentTimeMillis = System.currentTimeMillis()
            ad.setListener(
                object : MaxAdListener {
                    override fun onAdLoaded(maxAd: MaxAd) {
                        // Load time in milliseconds, measured from the timestamp taken just before
                        // the listener was set.
                        Log.d("TAG", "logFirebaseEvent: TimeLoadDOne ${System.currentTimeMillis() - currentTimeMillis}")

                        Log.d("AdsManager", "$tagAds onAdLoaded ${maxAd.networkName}${Gson().toJson(maxAd.revenue)}")
                        ads = ad
                        isReadyShowAds.value = InterstitialAds.Status.LOADED
                        onLoadSuccess()
                    }

                    override fun onAdDisplayed(maxAd: MaxAd) {
                        AppOpenAdsManager.isAdOtherShowFullScreen = true
                        // The status goes back to NONE once the ad is on screen, so the shown ad
                        // no longer counts as loaded.
                        isReadyShowAds.value = InterstitialAds.Status.NONE
                        onShowSuccess()
                    }

                    override fun onAdHidden(maxAd: MaxAd) {
                        Log.d("AdsManager", "$tagAds onAdHidden")
                        // The last-interstitial time is recorded at close, not at display, and
                        // only when MaxManager has storage for this ad unit.
                        if (MaxManager.getInstance().isAdsStorageExists(adsId)) AdsManager.setLastInterstitialTimeClick(System.currentTimeMillis())
                        AppOpenAdsManager.isAdOtherShowFullScreen = false
                        onAdClosed()
                    }

                    override fun onAdClicked(maxAd: MaxAd) {
                        Log.d("AdsManager", "$tagAds onAdClicked")
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        onLoadFailed(error.message)
                    }

                    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                        isReadyShowAds.value = InterstitialAds.Status.NONE
                        onShowFailed(error.message)
                    }
                },
            )
        } catch (e: Exception) {
        }
        Log.d("AdsManager", "$tagAds loadAds")
        // The status is set before loadAd starts, so the LOADED status set in onAdLoaded comes
        // after it.
        isReadyShowAds.value = InterstitialAds.Status.LOADING
        ad.loadAd()
    }

    override fun showInterAds(
        idShowAds: String,
    ) {
        super.showInterAds(idShowAds)
        try {
            _idShowAds = idShowAds
            // An ad that was never loaded (null) and an ad that is not ready both end here, with
            // status NONE and a show failure.
            if (ads?.isReady != true) {
                isReadyShowAds.value = InterstitialAds.Status.NONE
                onShowFailed("Ads are not ready")
                return
            }
            ads?.showAd()
        } catch (e: Exception) {
        }
    }
}
