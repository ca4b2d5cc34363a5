/*
 * Every member forwards to the ads library and adds only defaults: the shimmer layout and colours,
 * null native options and index 0 for preloaded natives. The only state kept here is the three
 * shimmer defaults. They are mutable, so a change affects the banner loads that follow it. Each
 * placement is named by idShowAds, and callers load it before they show it.
 */
package com.brinedor.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.BaseManager
import com.google.ads.pro.manager.remote.AdsManagerRemote
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.brinedor.proxads.R
import kotlinx.coroutines.Job

/**
 * The app's one door to the ads library: placement ids ("I_Home", "N_Home", ...) go to
 * AdsManager, which picks the network from the ad config; app-open settings go to
 * AppOpenAdsManager.
 */
object AdsUtils {

    /** Banner placeholder layout and its colours, used when a caller passes none. */
    @LayoutRes
    var shimmerBanner: Int = R.layout.shimmer_banner

    /**
     * These are resource ids and not colour values. loadBannerAds passes them on unless a call
     * overrides them.
     */
    @ColorRes
    var shimmerHighlightColor: Int = R.color.shimmer_highlight_color

    @ColorRes
    var shimmerBaseColor: Int = R.color.shimmer_base_color

    /** Remote config key that holds the ad config JSON. */
    fun setKeyRemoteConfig(key: String) {
        // The key is handed to the AdsManagerRemote singleton.
        AdsManagerRemote.getInstance().setKeyRemoteConfig(key)
    }

    fun enableOpenAds() {
        // This is a switch on the AppOpenAdsManager singleton, and it lasts until disableOpenAds
        // is called.
        AppOpenAdsManager.instance.enableOpenAds()
    }

    fun disableOpenAds() {
        AppOpenAdsManager.instance.disableOpenAds()
    }

    /** No app-open ad is shown over an activity of this class. */
    fun registerDisableOpenAdsAt(cls: Class<*>) {
        // The entry is keyed by class, so every instance of that activity is excluded until
        // removeDisableOpenAdsAt is called with the same class.
        AppOpenAdsManager.instance.registerDisableOpenAdsAt(cls)
    }

    fun removeDisableOpenAdsAt(cls: Class<*>) {
        AppOpenAdsManager.instance.removeDisableOpenAdsAt(cls)
    }

    /** Native placements whose config names this style are drawn with this layout. */
    fun addStyleNative(style: Int, @LayoutRes layout: Int) {
        BaseManager.addStyleNative(style, layout)
    }

    /** onSuccess runs once the ad config is known (remote, cache or bundled). */
    fun observeLoadRemoteConfigAds(owner: LifecycleOwner, context: Context, onSuccess: () -> Unit): Job {
        // The Job is returned so that the caller can cancel the wait.
        return AdsManager.observeLoadRemoteConfig(owner, context, onSuccess)
    }

    /**
     * All four status checks return Boolean?, so null is a separate answer from false.
     */
    fun isInterstitialAdsStatus(idShowAds: String): Boolean? = AdsManager.isInterstitialAdsStatus(idShowAds)

    fun isRewardAdsStatus(idShowAds: String): Boolean? = AdsManager.isRewardAdsStatus(idShowAds)

    fun isBannerAdsStatus(idShowAds: String): Boolean? = AdsManager.isBannerAdsStatus(idShowAds)

    fun isNativeAdsStatus(idShowAds: String): Boolean? = AdsManager.isNativeAdsStatus(idShowAds)

    /** The size comes from the config; shimmerColor is the placeholder layout. */
    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout?,
        idShowAds: String,
        callback: LoadAdsCallback,
        @LayoutRes shimmerColor: Int = shimmerBanner,
        @ColorRes shimmerHighlightColor: Int = this.shimmerHighlightColor,
        @ColorRes shimmerBaseColor: Int = this.shimmerBaseColor
    ): BannerAds<*>? {
        // The colours are passed base first and then highlight, the reverse of this method's
        // parameter order. The null fills the library's native-options slot.
        return AdsManager.loadBannerAds(
            activity, container, idShowAds, null, callback,
            shimmerColor, shimmerBaseColor, shimmerHighlightColor
        )
    }

    fun loadNativeAds(
        activity: Activity,
        container: FrameLayout?,
        idShowAds: String,
        callback: LoadAdsCallback
    ): NativeAds<*>? {
        // This is the same as the overload below with adOptions set to null.
        return AdsManager.loadNativeAds(activity, container, idShowAds, null, callback)
    }

    fun loadNativeAds(
        activity: Activity,
        container: FrameLayout?,
        idShowAds: String,
        adOptions: NativeAdOptions?,
        callback: LoadAdsCallback
    ): NativeAds<*>? {
        // adOptions carries NativeAdOptions from the Google Mobile Ads SDK for this load.
        return AdsManager.loadNativeAds(activity, container, idShowAds, adOptions, callback)
    }

    /** Preloads quantity natives for showNativeAds. */
    fun loadNativeAds(activity: Activity, idShowAds: String, quantity: Int, callback: LoadAdsCallback? = null) {
        // No container is given: the library keeps quantity natives for the placement until
        // showNativeAds.
        AdsManager.loadNativeAds(activity, idShowAds, null, quantity, callback)
    }

    /** Shows the first preloaded native of the placement. */
    fun showNativeAds(activity: Activity, container: FrameLayout, idShowAds: String) {
        // Index 0 is always passed, so every call asks for the first preloaded native of
        // idShowAds.
        AdsManager.showNativeAds(activity, container, idShowAds, 0)
    }

    fun loadInterstitialAds(activity: Activity, idShowAds: String, callback: LoadAdsCallback? = null) {
        // Load first, then show with the same idShowAds. The callback is optional for a load but
        // required for a show.
        AdsManager.loadInterstitialAds(activity, idShowAds, callback)
    }

    fun showInterstitialAds(activity: Activity, idShowAds: String, callback: ShowAdsCallback) {
        AdsManager.showInterstitialAds(activity, idShowAds, callback)
    }

    fun loadRewardAds(activity: Activity, idShowAds: String, callback: LoadAdsCallback? = null) {
        // Reward ads follow the same load-then-show pairing as interstitials.
        AdsManager.loadRewardAds(activity, idShowAds, callback)
    }

    fun showRewardAds(activity: Activity, idShowAds: String, callback: ShowAdsCallback) {
        AdsManager.showRewardAds(activity, idShowAds, callback)
    }
}
