/*
 * Drives AppLovin MAX ads: it starts the SDK, then loads and shows banners, interstitials,
 * natives, rewards and splash ads. Full-screen ads are created once per network id in the
 * BaseManager store and reloaded in place, while banners and single natives are built fresh on
 * every call. Every full-screen show passes through showFullScreen, which refuses while an ad
 * shows or loads. The splash methods share splashDone and handlerSplashAds, so a timeout and a
 * load result race and only the first reaches the caller.
 */
package com.google.ads.pro.manager.max

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.Native
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.ads.pro.manager.BaseManager
import com.google.ads.pro.manager.utils.Utils
import com.google.ads.pro.max.MaxAppOpenAds
import com.google.ads.pro.max.MaxBannerAds
import com.google.ads.pro.max.MaxInterstitialAds
import com.google.ads.pro.max.MaxNativeAds
import com.google.ads.pro.max.MaxRewardAds
import com.brinedor.proxads.R

/**
 * The AppLovin MAX side of AdsManager, built like AdmobManager on the Max* ad classes: full-screen
 * ads are kept by network id, natives preloaded with a quantity by "<idShowAds>_<index>".
 */
open class MaxManager : BaseManager() {

    /**
     * Test devices and the "max" mediation provider are set before initializeSdk. onSuccess runs
     * from the SDK's completion callback, not when this method returns.
     */
    fun init(context: Context, deviceIds: List<String>, onSuccess: () -> Unit) {
        val sdk = AppLovinSdk.getInstance(context)
        sdk.settings.setTestDeviceAdvertisingIds(deviceIds)
        sdk.mediationProvider = "max"
        sdk.initializeSdk { configuration -> onSdkInitialized(onSuccess, configuration) }
    }

    private fun onSdkInitialized(onSuccess: () -> Unit, configuration: AppLovinSdkConfiguration) {
        Log.d(TAG, "MAX onSdkInitialized: ${configuration.countryCode}")
        onSuccess()
    }

    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout?,
        adsId: String,
        callback: LoadAdsCallback,
        @LayoutRes layoutShimmer: Int = R.layout.shimmer_banner,
        @ColorRes shimmerBaseColor: Int = R.color.shimmer_base_color,
        @ColorRes shimmerHighlightColor: Int = R.color.shimmer_highlight_color,
        idShowAds: String,
        idAdsName: String
    ): BannerAds<*> {
        // Like AdMob, a banner is never cached: each call builds and loads a new view.
        val ads = MaxBannerAds(activity, container, adsId, idShowAds = idShowAds, idAdsName = idAdsName)
        // The banner is not put into the store; the caller holds the only reference to the
        // returned object.
        ads.load(callback)
        ads.enableShimmer(container, layoutShimmer, shimmerBaseColor, shimmerHighlightColor)
        return ads
    }

    fun loadInterstitialAds(
        activity: Activity,
        adsId: String,
        callback: LoadAdsCallback? = null,
        dialogLoading: Boolean
    ) {
        // One interstitial per network id. A stored one is reloaded with the new callback, and
        // dialogLoading takes effect only when the ad is first created.
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage != null) {
            adsStorage.load(callback)
        } else {
            val ads = MaxInterstitialAds(activity, adsId, dialogLoading = dialogLoading)
            // Stored before load, so a show arriving mid-load finds it and fails with "ads
            // isLoading" rather than "ads null".
            setAdsStorage(adsId, ads)
            ads.load(callback)
        }
    }

    fun loadNativeAds(
        activity: Activity,
        container: FrameLayout?,
        callback: LoadAdsCallback,
        tagAds: String = "Native",
        native: Native
    ): NativeAds<*>? {
        // A null style and a style with no registered layout both fail here; style 100, for
        // example, works only after addStyleNative(100, layout).
        val styleNativeAdsStorage = native.style?.let { getStyleNativeAdsStorage(it) }
        if (styleNativeAdsStorage == null) {
            Log.d(TAG, "$tagAds onLoadFailed: styleNativeAdsStorage null")
            callback.onLoadFailed("styleNativeAdsStorage null")
            return null
        }
        val idMax = native.idAds.idMax
        // Only the MAX id is read, so a placement with just an AdMob id fails with "idAds error".
        if (idMax.isNullOrEmpty()) {
            Log.d(TAG, "$tagAds onLoadFailed: idAds error")
            callback.onLoadFailed("idAds error")
            return null
        }
        // Not stored: each call makes a new request, and the caller keeps the returned object to
        // show or destroy it.
        val ads = MaxNativeAds(
            activity,
            container,
            styleNativeAdsStorage,
            idMax,
            tagAds,
            idShowAds = native.idShowAds ?: "",
            preventClick = native.preventClick,
            showMedia = native.showMedia
        )
        ads.load(callback)
        // enableShimmer checks isLoading when its posted attach runs, which is after load has been
        // called here.
        ads.enableShimmer()
        return ads
    }

    /**
     * Preloads quantity natives into the slots "<idShowAds>_<index>" that showNativeAds reads. No
     * callback: the result shows only through showNativeAds.
     */
    fun loadNativeAds(activity: Activity, quantity: Int, tagAds: String = "Native", native: Native) {
        // A bad style or id only logs; nothing is stored and no slot is filled.
        val styleNativeAdsStorage = native.style?.let { getStyleNativeAdsStorage(it) }
        val idMax = native.idAds.idMax
        if (styleNativeAdsStorage == null || idMax.isNullOrEmpty()) {
            Log.d(TAG, "$tagAds onLoadFailed: styleNativeAdsStorage or idAds null")
            return
        }
        // With quantity 3 and idShowAds "home", the slots are home_0, home_1 and home_2. A null
        // idShowAds turns into "null_0" and so on in the key, while the ad itself gets an empty
        // idShowAds.
        for (i in 0 until quantity) {
            val key = "${native.idShowAds}_$i"
            val ads = getAdsStorage(key)
            if (ads == null) {
                // Preloaded natives get no container; showNativeAds hands them one when they are
                // displayed.
                val newAds = MaxNativeAds(
                    activity,
                    null,
                    styleNativeAdsStorage,
                    idMax,
                    tagAds,
                    idShowAds = native.idShowAds ?: "",
                    preventClick = native.preventClick,
                    showMedia = native.showMedia
                )
                setAdsStorage(key, newAds)
                newAds.load()
            } else {
                // This is a return, not a continue: one slot still loading ends the whole loop, so
                // later slots are neither created nor reloaded in this call.
                if (ads.isLoading) {
                    Log.d(TAG, "$key onLoadFailed: ads.isLoading = true")
                    return
                }
                // Only a slot whose ad has been shown is destroyed and reloaded; a loaded ad not
                // yet shown is kept for showNativeAds.
                if (ads.isShowing) {
                    (ads as NativeAds<*>).destroyAds()
                    ads.load()
                } else {
                    Log.d(TAG, "$key onLoadFailed: ads.isShowing = false")
                }
            }
        }
    }

    fun loadRewardAds(
        activity: Activity,
        adsId: String,
        callback: LoadAdsCallback? = null,
        maxRetryAttempt: Int = 1,
        tagAds: String = "Reward",
        idShowAds: String
    ) {
        // Same per-id reuse as interstitials: maxRetryAttempt, tagAds and idShowAds apply only
        // when the reward ad is first created.
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage != null) {
            adsStorage.load(callback)
        } else {
            val ads = MaxRewardAds(activity, adsId, maxRetryAttempt, tagAds, idShowAds)
            setAdsStorage(adsId, ads)
            ads.load(callback)
        }
    }

    fun loadRewardAds(
        activity: Activity,
        adsId: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit,
        maxRetryAttempt: Int = 1,
        idShowAds: String
    ): InterstitialAds<*> {
        // A missing entry, or one that is not an InterstitialAds, is replaced by a new reward ad
        // stored under adsId.
        val ads = getAdsStorage(adsId) as? InterstitialAds<*>
            ?: MaxRewardAds(activity, adsId, maxRetryAttempt, "Reward", idShowAds).also { setAdsStorage(adsId, it) }
        // Loads with no callback, so results reach the caller only through isReadyShowAds.
        ads.load()
        // Each call adds another observer for this owner. Calling twice without
        // removeObserversLoadAds makes onStateChange fire twice per change.
        ads.isReadyShowAds.observe(owner) { onStateChange(it) }
        return ads
    }

    fun loadSplashAds(
        activity: Activity,
        splashType: String,
        adsId: String,
        timeout: Long,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit,
        maxRetryAttempt: Int = 0,
        tagAds: String = "I_Splash",
        dialogLoading: Boolean
    ): InterstitialAds<*>? {
        // One result per call, as in AdmobManager: the first of timeout, LOADED or ERROR wins.
        splashDone = false
        // Drops a timeout still pending from an earlier splash call before arming a new one.
        handlerSplashAds.removeCallbacksAndMessages(null)
        // If neither LOADED nor ERROR arrives within timeout ms, ERROR is reported once. Results
        // that come later find splashDone true and are ignored.
        handlerSplashAds.postDelayed({
            if (splashDone) return@postDelayed
            splashDone = true
            if (!activity.isDestroyed && !activity.isFinishing) {
                Log.d(TAG, "$tagAds onLoadFailed: Ad request timed out")
                onStateChange(InterstitialAds.Status.ERROR)
            }
        }, timeout)

        // NONE and LOADING are skipped because observe hands over the current value at once. An ad
        // already LOADED by an earlier call therefore reports immediately, well before the
        // timeout.
        val callback: (InterstitialAds.Status) -> Unit = { status ->
            if (status == InterstitialAds.Status.LOADED || status == InterstitialAds.Status.ERROR) {
                if (!splashDone) {
                    splashDone = true
                    // Cancels the pending timeout, so the handler no longer holds the posted
                    // runnable.
                    handlerSplashAds.removeCallbacksAndMessages(null)
                    if (!activity.isDestroyed && !activity.isFinishing) onStateChange(status)
                }
            }
        }
        // Removes this owner's earlier observers from the stored ad, so a repeated splash call
        // reports through one callback only.
        removeObserversLoadAds(adsId, owner)

        // Any other splashType returns null, but the timeout armed above still fires and reports
        // ERROR to onStateChange.
        val ads: InterstitialAds<*> = when (splashType) {
            "open" -> getAdsStorage(adsId) as? InterstitialAds<*>
                ?: MaxAppOpenAds(activity, adsId, maxRetryAttempt, tagAds).also { setAdsStorage(adsId, it) }
            "inter" -> getAdsStorage(adsId) as? InterstitialAds<*>
                ?: MaxInterstitialAds(activity, adsId, tagAds, dialogLoading).also { setAdsStorage(adsId, it) }
            else -> return null
        }
        ads.load()
        // Observing after load still delivers a status load has already set, because LiveData
        // hands its current value to a new observer.
        ads.isReadyShowAds.observe(owner) { callback(it) }
        return ads
    }

    fun removeObserversLoadAds(adsId: String, owner: LifecycleOwner) {
        // Nothing happens when no ad, or an ad that is not an InterstitialAds, is stored under
        // adsId.
        val ads = getAdsStorage(adsId) as? InterstitialAds<*> ?: return
        ads.isReadyShowAds.removeObservers(owner)
    }

    fun showInterstitialAds(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        autoReload: Boolean = true,
        dialogLoading: Boolean = true,
        tagAds: String = "Interstitial",
        idShowAds: String
    ): Boolean {
        val adsStorage = getAdsStorage(adsId)
        // With nothing stored, a load starts for later use and this show fails at once through
        // onShowFailed.
        if (adsStorage == null) {
            loadInterstitialAds(activity, adsId, null, dialogLoading)
            Log.d(TAG, "$tagAds onShowFailed: ads null")
            callback.onShowFailed("ads null")
            return false
        }
        return showFullScreen(activity, adsStorage, callback, autoReload, dialogLoading, tagAds) {
            // Interstitials receive the show id through showInterAds; reward and app-open ads use
            // show with only the callback.
            adsStorage.showInterAds(callback, idShowAds)
        }
    }

    fun showNativeAds(container: FrameLayout, idShowAds: String, index: Int) {
        val key = "${idShowAds}_$index"
        // A slot that was never preloaded only logs; the caller gets no callback and the container
        // stays as it was.
        val adsStorage = getAdsStorage(key)
        if (adsStorage == null) {
            Log.d(TAG, "$key onShowFailed: ads null")
            return
        }
        adsStorage.showAds(container)
    }

    fun showRewardAds(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        autoReload: Boolean = true,
        maxRetryAttempt: Int = 1,
        dialogLoading: Boolean = true,
        tagAds: String = "Reward",
        idShowAds: String
    ): Boolean {
        val adsStorage = getAdsStorage(adsId)
        // As with interstitials, a missing reward ad is created and loaded for later use while
        // this show fails.
        if (adsStorage == null) {
            loadRewardAds(activity, adsId, null, maxRetryAttempt, tagAds, idShowAds)
            Log.d(TAG, "$tagAds onShowFailed: ads null")
            callback.onShowFailed("ads null")
            return false
        }
        return showFullScreen(activity, adsStorage, callback, autoReload, dialogLoading, tagAds) {
            adsStorage.show(callback)
        }
    }

    fun showSplashAds(
        activity: Activity,
        splashType: String,
        adsId: String,
        timeout: Long,
        callback: ShowAdsCallback,
        maxRetryAttempt: Int = 0,
        dialogLoading: Boolean = true,
        tagAds: String = "I_Splash"
    ) {
        // Starts a new attempt on the same flag loadSplashAds uses.
        splashDone = false
        // Both branches pass autoReload false, so a splash ad is not reloaded after it closes.
        // "inter" goes through showInterstitialAds, which uses the fixed show id "I_Splash" and
        // starts its own load when nothing is stored.
        val show: () -> Boolean = {
            when (splashType) {
                "open" -> getAdsStorage(adsId)?.let {
                    showFullScreen(activity, it, callback, false, dialogLoading, tagAds) { it.show(callback) }
                } ?: false
                "inter" -> showInterstitialAds(activity, adsId, callback, false, dialogLoading, "Interstitial", "I_Splash")
                else -> false
            }
        }
        // A stored ad, for example one from loadSplashAds, is shown at once with no timeout. It
        // leaves the store only when show returns true, meaning showFullScreen accepted it.
        if (isAdsStorageExists(adsId)) {
            if (splashDone) return
            splashDone = true
            handlerSplashAds.removeCallbacksAndMessages(null)
            if (show()) removeAdsStorage(adsId)
            return
        }
        handlerSplashAds.removeCallbacksAndMessages(null)
        handlerSplashAds.postDelayed({
            if (splashDone) return@postDelayed
            splashDone = true
            if (!activity.isDestroyed && !activity.isFinishing) {
                Log.d(TAG, "$tagAds onShowFailed: Ad request timed out")
                callback.onShowFailed("Ad request timed out")
            }
        }, timeout)
        val loadCallback = object : LoadAdsCallback() {
            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                // A load that finishes after the timeout is ignored, and its ad stays in the store
                // because removeAdsStorage is skipped.
                if (splashDone) return
                splashDone = true
                handlerSplashAds.removeCallbacksAndMessages(null)
                if (!activity.isDestroyed && !activity.isFinishing) {
                    // The show result is not checked: the entry is removed even when
                    // showFullScreen refused, and in that case the caller has already received
                    // onShowFailed.
                    show()
                    removeAdsStorage(adsId)
                }
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                if (splashDone) return
                splashDone = true
                handlerSplashAds.removeCallbacksAndMessages(null)
                if (!activity.isDestroyed && !activity.isFinishing) {
                    Log.d(TAG, "$tagAds onShowFailed: $message")
                    callback.onShowFailed(message)
                    // The failed ad leaves the store, so the next splash call builds a new one.
                    // When the activity is gone the entry stays.
                    removeAdsStorage(adsId)
                }
            }
        }
        // An unknown splashType loads nothing, so only the timeout can end this call, with
        // onShowFailed.
        when (splashType) {
            "open" -> MaxAppOpenAds(activity, adsId, maxRetryAttempt, tagAds).also {
                setAdsStorage(adsId, it)
                it.load(loadCallback)
            }
            "inter" -> loadInterstitialAds(activity, adsId, loadCallback, dialogLoading)
        }
    }

    /**
     * The checks every show makes, in AdmobManager's order: showing, loading, then availability
     * (a missing ad reloads when autoReload is on). doShow runs behind the loading dialog if asked.
     */
    private fun showFullScreen(
        activity: Activity,
        adsStorage: com.google.ads.pro.base.BaseAds<*>,
        callback: ShowAdsCallback,
        autoReload: Boolean,
        dialogLoading: Boolean,
        tagAds: String,
        doShow: () -> Unit
    ): Boolean {
        when {
            // A show while the same ad is on screen fails without changing its auto-reload
            // setting.
            adsStorage.isShowing -> {
                Log.d(TAG, "$tagAds onShowFailed: ads isShowing")
                callback.onShowFailed("ads isShowing")
                return false
            }

            adsStorage.isLoading -> {
                Log.d(TAG, "$tagAds onShowFailed: ads isLoading")
                callback.onShowFailed("ads isLoading")
                return false
            }

            else -> {
                // The ad's auto-reload follows this call's autoReload, even when the show then
                // fails for lack of a ready ad.
                if (autoReload) adsStorage.turnOnAutoReload() else adsStorage.turnOffAutoReload()
                // When nothing is ready and autoReload is on, a new load starts through loadAds,
                // yet this show still fails.
                if (!adsStorage.isAvailable) {
                    if (autoReload) adsStorage.loadAds()
                    Log.d(TAG, "$tagAds onShowFailed: ads failed to load")
                    callback.onShowFailed("ads failed to load")
                    return false
                }
                // The ad gets the current activity before doShow, so it opens over the screen that
                // asked for it.
                adsStorage.setCurrentActivity(activity)
                // Returns true once the show has been started, even when it is behind the loading
                // dialog; the real outcome reaches the caller later through callback.
                if (dialogLoading) Utils.showDialogLoading(activity) { doShow() } else doShow()
                return true
            }
        }
    }

    companion object {
        private const val TAG = "MaxManager"

        /**
         * Lazy, so the single manager and its store are built on the first getInstance and shared
         * from then on.
         */
        private val instance by lazy { MaxManager() }

        @JvmStatic
        internal fun getInstance() = instance
    }
}
