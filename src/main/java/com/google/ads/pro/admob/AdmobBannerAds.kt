/*
 * Loads an AdMob banner into an AdView and places that view inside a host FrameLayout, reporting
 * load, failure, impression and paid events through the BannerAds base callbacks. loadAds builds
 * the request, adding collapsible extras when asked, then creates the AdView, wires its listener,
 * starts the load and keeps the view in ads. showAds can run before or after loading finishes: it
 * moves the same stored view into the given container on the container's next UI pass. pauseAds
 * and resumeAds forward to the stored view, and destroyAds releases it.
 */
package com.google.ads.pro.admob

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdmobBannerAds(
    activity: Activity,
    container: FrameLayout?,
    adsId: String,
    private val adSize: AdSize? = null,
    private val collapsibleType: String? = null,
    val idShowAds: String,
    val idAdsName: String,
) : BannerAds<AdView>(activity, container, adsId) {

    private val tagAds = "Banner"

    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width; for example, 1080 px at density 2.75 gives 392.7, which toInt truncates to 392 dp.
     */
    private fun getAdSizeDefault(): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        // Callbacks are cleared before the view is destroyed, and ads is then nulled so later
        // pause, resume or show calls do nothing through their safe calls.
        clearAllAdsCallback()
        ads?.destroy()
        ads = null
    }

    override fun loadAds() {
        super.loadAds()
        Log.d("AdsManager", "loadAds: $tagAds")
        try {
            val adRequest = AdRequest.Builder()
            val context = Utils.getContext()
            // Request a collapsible banner anchored at the top or bottom
            collapsibleType?.takeIf { it == "top" || it == "bottom" }?.let {
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                    putString("collapsible", collapsibleType)
                })
            }

            AdView(context).apply {
                // A size passed to the constructor takes priority; otherwise the adaptive
                // full-width size is used.
                adSize = this@AdmobBannerAds.adSize ?: getAdSizeDefault()
                adUnitId = adsId
                adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        Log.d("AdsManager", "$tagAds onAdClicked")
                        // Marks in AppOpenAdsManager that a click came from another ad.
                        AppOpenAdsManager.isAdOtherClicked = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        Log.d("AdsManager", "$tagAds onAdClosed")
                        // For collapsible banners, the container height is reset to the ad's
                        // height in dp converted to pixels; if ads or its size is null, the height
                        // becomes 0.
                        if (collapsibleType == "top" || collapsibleType == "bottom") {
                            container?.run {
                                this.layoutParams = this.layoutParams.apply {
                                    height = AppLovinSdkUtils.dpToPx(context, ads?.adSize?.height ?: 0)
                                }
                            }
                        }
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        Log.d("AdsManager", "onAdFailedToLoad: ")
                        onLoadFailed(error.message)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.d("AdsManager", "$tagAds onAdImpression")
                        onShowSuccess()
                    }

                    override fun onAdLoaded() {
                        val timeLoaded = System.currentTimeMillis()
                        val timeLoaded2 = this@AdmobBannerAds.timeLoadAds
                        this@AdmobBannerAds.timeLoadAds = System.currentTimeMillis()
                        super.onAdLoaded()
                        Log.d("AdsManager", "$tagAds onAdLoaded")
                        onLoadSuccess()
                        // showAds leaves the view INVISIBLE while loading is still in progress, so
                        // it is made visible here once the load finishes.
                        ads?.visibility = View.VISIBLE
                        // Removes the shimmer placeholder from whatever container showAds last
                        // stored.
                        container?.removeView(shimmer)
                    }


                    override fun onAdOpened() {
                        super.onAdOpened()
                        Log.d("AdsManager", "$tagAds onAdOpened")
                        // Opening a collapsible banner applies the same container resize as
                        // closing it.
                        if (collapsibleType == "top" || collapsibleType == "bottom") {
                            container?.run {
                                this.layoutParams = this.layoutParams.apply {
                                    height = AppLovinSdkUtils.dpToPx(context, ads?.adSize?.height ?: 0)
                                }
                            }
                        }
                    }

                    override fun onAdSwipeGestureClicked() {
                        super.onAdSwipeGestureClicked()
                        Log.d("AdsManager", "$tagAds onAdSwipeGestureClicked")
                    }
                }
                // The adapter class name is turned into a string, so a missing response or adapter
                // name is logged as the text null.
                setOnPaidEventListener { adValue ->
                    Log.d("AdsManager", "$tagAds onPaidEvent")
                    LogPaidEvent.log(
                        context,
                        adValue,
                        responseInfo?.mediationAdapterClassName.toString(),
                        this@AdmobBannerAds.adsId
                    )
                }
                Log.d("AdsManager", "$tagAds loadAds")
                // The load start time is recorded before loadAd is called.
                timeLoadAds = System.currentTimeMillis()
                loadAd(adRequest.build())
                ads = this
            }
            turnOffAutoReload()
        } catch (e: Exception) {
            // Any exception thrown while building the request or view is reported as a load
            // failure with its message.
            onLoadFailed(e.message)
        }
    }

    override fun pauseAds() {
        super.pauseAds()
        Log.d("AdsManager", "$tagAds pauseAds: ")
        ads?.pause()
    }

    override fun resumeAds() {
        super.resumeAds()
        Log.d("AdsManager", "$tagAds resumeAds: ")
        ads?.resume()
    }


    /**
     * Guards against overlapping showAds calls; it is cleared only inside the posted block, so a
     * second call made before that block runs is dropped.
     */
    private var isRunShowAds = false

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            if (isRunShowAds) return else isRunShowAds = true
            if (container == null) {
                isRunShowAds = false
                return
            }
            // The container is emptied first so it holds only the banner once the view is added.
            container.removeAllViews()
            // Stores the container so the listener callbacks resize it and remove the shimmer from
            // it.
            this.container = container
            // Deferring to the container's message queue lets the view swap happen after the
            // container is laid out.
            container.post {
                ads?.run {
                    // INVISIBLE keeps the banner's layout space while hiding it until onAdLoaded
                    // makes it visible.
                    if (this@AdmobBannerAds.isLoading) this.visibility = View.INVISIBLE else this.visibility = View.VISIBLE
                    (this.parent as? ViewGroup)?.removeView(this)
                    container.addView(this)
                }
                isRunShowAds = false
            }
        } catch (_: Exception) {

        }
    }

}
