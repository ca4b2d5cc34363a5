/*
 * Wraps an AppLovin MAX rewarded ad in the same InterstitialAds base and follows the interstitial
 * flow. loadAds fetches the rewarded ad for the ad unit, attaches revenue, reward and lifecycle
 * listeners, sets the status to LOADING and starts the load. onAdLoaded stores the ad in ads and
 * sets the status to LOADED, and showAds shows it only when it is ready. The show id is fixed at
 * construction and sent with every paid event. Unlike the interstitial, an exception during setup
 * is reported through onLoadFailed, and every loadAds call ends by turning off auto reload after a
 * successful show.
 */
package com.google.ads.pro.max

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.manager.utils.LogPaidEvent

class MaxRewardAds(
    activity: Activity,
    adsId: String,
    private var maxRetryAttempt: Int = 1,
    tagAds: String = "Reward",
    val idShowAds: String,
) : InterstitialAds<MaxRewardedAd>(activity, adsId) {

    var retryAttempt = 0.0
    internal var tagAds = tagAds
    override fun loadAds() {
        super.loadAds()
        try {
            // MAX returns the same rewarded ad instance for the same ad unit id, so each loadAds
            // call replaces the listeners set by earlier calls.
            val rewardedAd = MaxRewardedAd.getInstance(adsId, activity)
            rewardedAd.setRevenueListener { ad: MaxAd ->
                Log.d("AdsManager", "$tagAds onPaidEvent${ad.revenue}")
                LogPaidEvent.log(activity, ad, idShowAds)
            }
            val currentTimeMillis = System.currentTimeMillis()
            rewardedAd.setListener(
                object : MaxRewardedAdListener {
                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                        Log.d("AdsManager", "$tagAds onUserRewarded: amount=${reward.amount}, label=${reward.label}")
                        // The SDK's amount and label are passed to onGetReward unchanged, so the
                        // app decides what a reward of, say, amount 10 grants.
                        onGetReward(reward.amount, reward.label)
                    }

                    override fun onAdLoaded(ad: MaxAd) {
                        val currentTimeMillis1 = System.currentTimeMillis()
                        var content = "$tagAds onAdLoaded ${ad.revenue}"
                        Log.d("AdsManager", content)
                        // The qualified this stores the ad in the outer class's ads field, not in
                        // the anonymous listener object.
                        this@MaxRewardAds.ads = rewardedAd
                        // A successful load sets the retry counter back to zero.
                        retryAttempt = 0.0
                        isReadyShowAds.value = InterstitialAds.Status.LOADED
                        onLoadSuccess()
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                        Log.d("AdsManager", "$tagAds onAdDisplayed")
                        AppOpenAdsManager.isAdOtherShowFullScreen = true
                        isReadyShowAds.value = InterstitialAds.Status.NONE
                        onShowSuccess()
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        Log.d("AdsManager", "$tagAds onAdHidden")
                        // Clears the fullscreen flag set in onAdDisplayed. Unlike the
                        // interstitial, no last-interstitial time is recorded on close.
                        AppOpenAdsManager.isAdOtherShowFullScreen = false
                        onAdClosed()
                    }

                    override fun onAdClicked(ad: MaxAd) {
                        Log.d("AdsManager", "$tagAds onAdClicked")
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        onLoadFailed(error.message)
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        var content = "$tagAds onAdDisplayFailed: ${error.message}"
                        Log.d("AdsManager", content)
                        isReadyShowAds.value = InterstitialAds.Status.NONE
                        onShowFailed(error.message)
                    }
                },
            )
            Log.d("AdsManager", "$tagAds loadAds")
            isReadyShowAds.value = InterstitialAds.Status.LOADING
            rewardedAd.loadAd()
        } catch (e: Exception) {
            // Setup exceptions, for example from getInstance or setListener, are reported as load
            // failures with the exception's message.
            onLoadFailed(e.message)
        }
        // Sits outside the try, so it runs after every load attempt, including ones that threw.
        turnOffAutoReloadAfterShowSuccess()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            // Applies the same readiness check as the interstitial: a null ad or one that is not
            // ready sets NONE and reports a show failure.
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
