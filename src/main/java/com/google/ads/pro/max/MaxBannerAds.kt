/*
 * Wraps an AppLovin MAX banner view as a BannerAds subclass. loadAds builds a MaxAdView sized for
 * phone or tablet, registers revenue and lifecycle listeners and requests an ad, reporting any
 * thrown exception as a load failure. showAds later moves that same view into a given container on
 * a later UI pass, guarded by isRunShowAds so overlapping calls do not attach it twice. pauseAds,
 * resumeAds and destroyAds map onto the view's auto-refresh and teardown, and destroyAds nulls the
 * view so the next load starts fresh.
 */
package com.google.ads.pro.max

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.gson.Gson

class MaxBannerAds(
    activity: Activity,
    container: FrameLayout?,
    adsId: String,
    private var tagAds: String = "Banner",
    val idShowAds: String,
    val idAdsName: String,
) : BannerAds<MaxAdView>(activity, container, adsId) {

    /**
     * True from the start of showAds until the posted attachAdView runs; any showAds call in that
     * window returns at once.
     */
    private var isRunShowAds = false

    override fun loadAds() {
        super.loadAds()
        try {
            val context = Utils.getContext()
            ads = MaxAdView(adsId, context)
            // Layout params are applied here, before any container exists, and they travel with
            // the view when attachAdView adds it.
            ads?.layoutParams = getAdSizeDefault()
            ads!!.setRevenueListener { ad ->
                Log.d("AdsManager", "$tagAds onPaidEvent${Gson().toJson(ad.revenue)}")
                LogPaidEvent.log(context, ad, idShowAds)
            }

            ads!!.setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(maxAd: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdExpanded")
                }

                override fun onAdLoaded(maxAd: MaxAd) {
                    timeLoadAds = System.currentTimeMillis()
                    Log.d("AdsManager", "$tagAds onAdLoaded${Gson().toJson(maxAd.revenue)}")
                    onLoadSuccess()

                    // The view is revealed and the container's shimmer removed only once content
                    // arrives; until then attachAdView keeps it INVISIBLE while isLoading holds.
                    ads?.visibility = View.VISIBLE
                    container?.removeView(shimmer)
                }

                override fun onAdDisplayed(maxAd: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdDisplayed${Gson().toJson(maxAd)}")
                    onShowSuccess()
                }

                override fun onAdHidden(maxAd: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdHidden")
                }

                override fun onAdClicked(maxAd: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    AppOpenAdsManager.isAdOtherClicked = true
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("AdsManager", "$tagAds onAdLoadFailed: ${error.message}")
                    onLoadFailed(error.message)
                }

                override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                    Log.d("AdsManager", "$tagAds onAdDisplayFailed: ${error.message}")
                    onShowFailed(error.message)
                }

                override fun onAdCollapsed(maxAd: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdCollapsed")
                }
            })

            Log.d("AdsManager", "$tagAds loadAds")
            timeLoadAds = System.currentTimeMillis()
            ads!!.loadAd()
            turnOffAutoReload()
        } catch (e: Exception) {
            onLoadFailed(e.message)
        }
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            if (isRunShowAds) return
            isRunShowAds = true
            // A null container releases the guard right away, so a later call with a real
            // container is not blocked.
            if (container == null) {
                isRunShowAds = false
                return
            }
            container.removeAllViews()
            this.container = container

            // Attaching is deferred with post, so the view is added on a later pass of the UI
            // thread, and isRunShowAds stays set until then.
            container.post { this.attachAdView(container) }
        } catch (_: Exception) {
        }
    }

    private fun attachAdView(container: FrameLayout) {
        // The banner may still sit in an earlier container, and Android will not add a view that
        // already has a parent, so it is detached first. The guard is cleared even when no view
        // exists.
        ads?.let {
            if (isLoading) it.visibility = View.INVISIBLE else it.visibility = View.VISIBLE
            (it.parent as? ViewGroup)?.removeView(it)
            container.addView(it)
        }
        isRunShowAds = false
    }

    /**
     * Picks 90 dp on tablets and 50 dp otherwise, then converts to pixels; for example, 50 dp at
     * density 3.0 gives 150 px, with full width.
     */
    private fun getAdSizeDefault(): ViewGroup.LayoutParams {
        val isTablet = AppLovinSdkUtils.isTablet(activity)
        val heightDp = if (isTablet) 90 else 50
        val heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp)

        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, heightPx
        )
    }

    override fun pauseAds() {
        super.pauseAds()
        Log.d("AdsManager", "$tagAds pauseAds: ")
        ads?.stopAutoRefresh()
    }

    override fun resumeAds() {
        super.resumeAds()
        Log.d("AdsManager", "$tagAds resumeAds: ")
        ads?.startAutoRefresh()
    }

    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        // Callbacks are cleared before the view is destroyed. Setting ads to null makes
        // attachAdView add nothing and makes pause and resume do nothing until loadAds runs again.
        clearAllAdsCallback()
        ads?.destroy()
        ads = null
    }
}
