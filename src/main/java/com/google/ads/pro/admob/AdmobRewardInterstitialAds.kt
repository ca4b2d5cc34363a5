/*
 * Wraps an AdMob rewarded interstitial ad in the shared InterstitialAds lifecycle. loadAds
 * requests an ad, gives it the cached full-screen callback and paid-event logging, stores it in
 * ads and marks the status LOADED. showAds shows the stored ad on the activity and forwards any
 * earned reward to onGetReward. The inner callback reports show results, sets the status to NONE
 * both when the ad appears and when it fails to show, and toggles
 * AppOpenAdsManager.isAdOtherShowFullScreen while the ad covers the screen.
 */
package com.google.ads.pro.admob

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class AdmobRewardInterstitialAds(
    activity: Activity,
    adsId: String,
    private var tagAds:String="RewardedInterstitial",
    val idShowAds: String,
    val idAdsName:String,
) :
    InterstitialAds<RewardedInterstitialAd>(
        activity,
        adsId
    ) {

    private var callback:  AdmobRewardCallback?=null

         /**
          * Creates the callback on first use and caches it in callback, so every ad this instance
          * loads shares one callback object.
          */
         fun getAdmobRewardCallback(): AdmobRewardCallback {
          return  callback ?: AdmobRewardCallback().also {
                callback = it
            }
        }



    override fun loadAds() {
        super.loadAds()
        try {
            val adRequest = AdRequest.Builder().build()
            val context = Utils.context
            Log.d("AdsManager", "$tagAds loadAds")
            // The status stays LOADING until onAdLoaded sets LOADED; the failure paths here only
            // call onLoadFailed.
            isReadyShowAds.value = Status.LOADING
            val loadTime = System.currentTimeMillis()
            RewardedInterstitialAd.load(context,adsId,adRequest,object : RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Bundle().apply {
                        putString("error_ads", tagAds)
                        putString("error_id_ads", adsId)
                        putString("error_event", "onAdFailedToLoad")
                        putInt("error_code", loadAdError.code)
                        // Caps the message at 100 characters: a 150-character message keeps
                        // characters 0 to 99, and a 40-character one is kept whole.
                        val message =
                            if (loadAdError.message.length < 100) loadAdError.message else loadAdError.message.substring(
                                0,
                                100
                            )
                        putString("error_message", message)
                    }
                    onLoadFailed(loadAdError.message)
                }

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    val timeLoaded = System.currentTimeMillis() - loadTime
                    ad.fullScreenContentCallback=getAdmobRewardCallback()
                    ad.setOnPaidEventListener {
                        Log.d("AdsManager", "$tagAds onPaidEvent")
                        // mediationAdapterClassName can be null; toString then passes the text
                        // "null" rather than failing.
                        LogPaidEvent.log(context, it, ad.responseInfo.mediationAdapterClassName.toString(), adsId
                        )
                    }
                    // The qualified this is needed because a bare this here would refer to the
                    // anonymous load callback.
                    this@AdmobRewardInterstitialAds.ads = ad
                    isReadyShowAds.value = Status.LOADED
                    onLoadSuccess()
                }
            })
        } catch (e: Exception) {
            // Catches exceptions thrown synchronously while building the request or starting the
            // load. Their message may be null.
            onLoadFailed(e.message)
        }
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
       // Nothing is shown and no callback fires while ads is null, for example before any load
       // succeeds. The lambda receives the reward item's amount and type.
       this.ads?.show(activity,{
           Log.d("AdsManager", "$tagAds onUserEarnedReward: amount=${it.amount}, type=${it.type}")
           onGetReward(it.amount, it.type)
       })
        } catch (e: Exception) {

        }
    }


    inner class AdmobRewardCallback: FullScreenContentCallback(){

        override fun onAdClicked() {
            Log.d("AdsManager", "$tagAds onAdClicked")
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdDismissedFullScreenContent")
            // Cleared here and set in onAdShowedFullScreenContent, so the flag is true only while
            // this ad is on screen.
            AppOpenAdsManager.isAdOtherShowFullScreen = false
            onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Bundle().apply {
                putString("error_ads", tagAds)
                putString("error_id_ads", adsId)
                putString("error_event", "onAdFailedToShowFullScreenContent")
                putInt("error_code", adError.code)
                val message =
                    if (adError.message.length < 100) adError.message else adError.message.substring(0, 100)
                putString("error_message", message)
            }
            Log.d("AdsManager", "$tagAds onAdFailedToShowFullScreenContent: ${adError.message}")
            // Resets the status so that an ad that failed to show is no longer reported as ready.
            isReadyShowAds.value = Status.NONE
            onShowFailed(adError.message)
        }

        override fun onAdImpression() {
            Log.d("AdsManager", "$tagAds onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdShowedFullScreenContent")
            AppOpenAdsManager.isAdOtherShowFullScreen = true
            // A rewarded interstitial can be shown only once, so the status leaves LOADED as soon
            // as the ad appears, even though ads still holds the ad.
            isReadyShowAds.value = Status.NONE
            onShowSuccess()
        }
    }
}
