/*
 * Loads and shows an AdMob rewarded ad on top of the InterstitialAds base, which supplies adsId,
 * activity, the stored ads value, the isReadyShowAds status and the load, show and reward hooks.
 * loadAds marks the status LOADING, then on success attaches the shared full-screen callback and a
 * paid-event logger before storing the ad and marking it LOADED. showAds shows the stored ad and
 * passes any earned reward on. The inner callback then sets or clears
 * AppOpenAdsManager.isAdOtherShowFullScreen and resets the status to NONE.
 */
package com.google.ads.pro.admob

import android.app.Activity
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
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class AdmobRewardAds(
    activity: Activity,
    adsId: String,
    val idShowAds: String,
    val idAdsName: String
) : InterstitialAds<RewardedAd>(activity, adsId) {

    // Created on first use
    private var admobRewardCallback: AdmobRewardCallback? = null
        get() {
            if (field == null) {
                field = AdmobRewardCallback()
            }
            return field
        }

    private val tagAds = "Reward"

    override fun loadAds() {
        super.loadAds()
        try {
            val adRequest = AdRequest.Builder().build()
            val context = Utils.context
            Log.d("AdsManager", "$tagAds loadAds")
            isReadyShowAds.value = Status.LOADING
            // Taken before the request, so the difference in onAdLoaded covers the whole load; a
            // start at 1000 ms and a callback at 2200 ms give 1200.
            val startLoadAdsTime = System.currentTimeMillis()
            RewardedAd.load(
                context,
                adsId,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        onLoadFailed(loadAdError.message)
                    }

                    override fun onAdLoaded(mAd: RewardedAd) {
                        val firstLoaded = System.currentTimeMillis()
                        val loadTime = firstLoaded - startLoadAdsTime
                        // Both listeners are attached before ads is set and LOADED is published,
                        // so the ad is fully wired before anything can show it.
                        mAd.fullScreenContentCallback = admobRewardCallback
                        mAd.onPaidEventListener = OnPaidEventListener {
                            Log.d("AdsManager", "$tagAds onPaidEvent")
                            LogPaidEvent.log(
                                context = context,
                                adValue = it,
                                responseInfo = mAd.responseInfo.mediationAdapterClassName.toString(),
                                adsId = this@AdmobRewardAds.adsId
                            )
                        }

                        ads = mAd
                        isReadyShowAds.value = Status.LOADED
                        onLoadSuccess()
                    }
                }
            )
        }catch (e:Exception){
            // Exceptions raised while building or starting the request go through the same failure
            // path as load errors.
            onLoadFailed(e.message)
        }
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            // With no stored ad the safe call skips showing, so none of the callbacks below fire;
            // the lambda runs only when the user earns the reward.
            ads?.show(activity) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                Log.d("AdsManager", "$tagAds onUserEarnedReward: amount=$rewardAmount, type=$rewardType")
                onGetReward(rewardAmount, rewardType)
            }
        }catch (e:Exception){ }
    }

    inner class AdmobRewardCallback: FullScreenContentCallback(){

        override fun onAdClicked() {
            // Called when a click is recorded for an ad.
            Log.d("AdsManager", "$tagAds onAdClicked")
        }

        override fun onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            Log.d("AdsManager", "$tagAds onAdDismissedFullScreenContent")
            // Cleared on dismissal so the app-open manager knows no other full-screen ad is on
            // screen.
            AppOpenAdsManager.isAdOtherShowFullScreen = false
            onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when ad fails to show.
            Log.d("AdsManager", "$tagAds onAdFailedToShowFullScreenContent: ${adError.message}")
            isReadyShowAds.value = Status.NONE
            onShowFailed(adError.message)
        }

        override fun onAdImpression() {
            // Called when an impression is recorded for an ad.
            Log.d("AdsManager", "$tagAds onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            // Called when ad is shown.
            Log.d("AdsManager", "$tagAds onAdShowedFullScreenContent")
            AppOpenAdsManager.isAdOtherShowFullScreen = true
            // The shown ad no longer counts as ready, so another loadAds is needed before the next
            // show.
            isReadyShowAds.value = Status.NONE
            onShowSuccess()
        }
    }
}
