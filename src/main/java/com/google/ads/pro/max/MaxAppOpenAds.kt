/*
 * Wraps an AppLovin MAX app-open ad as an InterstitialAds subclass. loadAds builds a fresh
 * MaxAppOpenAd, wires its revenue and lifecycle listeners and starts the request, while showAds
 * displays whichever instance last loaded. Progress is published through isReadyShowAds: LOADING,
 * then LOADED or ERROR, and back to NONE once the ad shows or fails to show. Failed loads are
 * retried on the main looper with a growing delay before the failure is reported. While the ad is
 * on screen, the shared AppOpenAdsManager.isAdOtherShowFullScreen flag is held true.
 */
package com.google.ads.pro.max

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class MaxAppOpenAds(
    activity: Activity,
    adsId: String,
    private var maxRetryAttempt: Int = 1,
    private var tagAds: String = "AppOpen",
) : InterstitialAds<MaxAppOpenAd>(activity, adsId) {
    /**
     * Counts the retries already scheduled for the current load. It is a Double so it can feed pow
     * directly, and it returns to zero on success or on giving up.
     */
    private var retryAttempt = 0.0

    override fun loadAds() {
        super.loadAds()
        val context = Utils.getContext()
        // A new ad object is made on every call, retries included, and it only replaces ads once
        // it reports loaded, so a pending reload leaves the previously loaded instance in place.
        val appOpenAd = MaxAppOpenAd(adsId, context)
        appOpenAd.setRevenueListener { ad ->
            Log.d("AdsManager", "$tagAds onPaidEvent${ad.revenue}")
            LogPaidEvent.log(context, ad, tagAds)
        }

        val startTime = System.currentTimeMillis()
        appOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                val timeLoadAds = System.currentTimeMillis() - startTime
                Log.d("AdsManager", "$tagAds onAdLoaded ${maxAd.networkName}")

                ads = appOpenAd
                retryAttempt = 0.0
                isReadyShowAds.value = InterstitialAds.Status.LOADED
                onLoadSuccess()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdLoadFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString("error_message", error.message.take(100))

                Log.d("AdsManager", "$tagAds onAdLoadFailed ($retryAttempt): ${error.message}")
                // Retries while fewer than maxRetryAttempt retries have been scheduled. The
                // counter is bumped before the delay is computed, so the waits are 3^1 = 3 s, 3^2
                // = 9 s, then 27 s and so on, capped at 3^6 = 729 s. With the default
                // maxRetryAttempt of 1 there is one retry after 3 s, and a second failure reports
                // ERROR.
                if (maxRetryAttempt > retryAttempt) {
                    retryAttempt++
                    val delayMillis =
                        TimeUnit.SECONDS.toMillis(3.0.pow(retryAttempt.coerceAtMost(6.0)).toLong())
                    Handler(Looper.getMainLooper()).postDelayed({ loadAds() }, delayMillis)
                } else {
                    retryAttempt = 0.0
                    isReadyShowAds.value = InterstitialAds.Status.ERROR
                    onLoadFailed(error.message)
                }
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                Log.d("AdsManager", "$tagAds onAdDisplayed")
                // This shared flag stays true from display until onAdHidden clears it.
                AppOpenAdsManager.isAdOtherShowFullScreen = true

                isReadyShowAds.value = InterstitialAds.Status.NONE
                onShowSuccess()
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdDisplayFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString("error_message", error.message.take(100))

                Log.d("AdsManager", "$tagAds onAdDisplayFailed: ${error.message}")
                isReadyShowAds.value = InterstitialAds.Status.NONE
                onShowFailed(error.message)
            }

            override fun onAdClicked(maxAd: MaxAd) {
                Log.d("AdsManager", "$tagAds onAdClicked")
            }

            override fun onAdHidden(maxAd: MaxAd) {
                Log.d("AdsManager", "$tagAds onAdHidden")
                AppOpenAdsManager.isAdOtherShowFullScreen = false
                onAdClosed()
            }
        })

        Log.d("AdsManager", "$tagAds loadAds")
        // Set before loadAd so that the LOADED or ERROR written by a callback is never followed by
        // a stale LOADING; each retry sets LOADING again.
        isReadyShowAds.value = InterstitialAds.Status.LOADING
        appOpenAd.loadAd()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // If nothing has loaded yet (ads is null), this goes to the else branch, which resets the
        // status and reports through onShowFailed.
        if (ads?.isReady == true) {
            ads?.showAd()
        } else {
            isReadyShowAds.value = InterstitialAds.Status.NONE
            onShowFailed("Ads are not ready")
        }
    }
}
