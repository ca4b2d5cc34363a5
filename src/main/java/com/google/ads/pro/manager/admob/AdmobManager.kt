/*
 * Wraps the Google Mobile Ads SDK in one manager that initializes the SDK, loads each ad format
 * and shows it on request. Full-screen formats (app open, interstitial, reward, reward
 * interstitial) are created once per ad id and kept in the storage inherited from BaseManager, so
 * later loads reuse and reload that instance and show calls find it by the same id. Batched native
 * ads are stored under keys built from a show id and a slot index, while banners and single native
 * ads are handed back to the caller. The full-screen show methods share one guard order: a missing
 * instance starts a background load and fails, then showing, loading and unavailable each fail
 * through the ShowAdsCallback, and only an available ad is shown. The splash methods share the
 * inherited splashDone flag and handlerSplashAds, so at most one of timeout, success or failure
 * reaches the caller per attempt.
 */
package com.google.ads.pro.manager.admob

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.google.ads.pro.admob.AdmobAppOpenAds
import com.google.ads.pro.admob.AdmobBannerAds
import com.google.ads.pro.admob.AdmobInterstitialAds
import com.google.ads.pro.admob.AdmobNativeAds
import com.google.ads.pro.admob.AdmobRewardAds
import com.google.ads.pro.admob.AdmobRewardInterstitialAds
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.Native
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.ads.pro.dialog.RewardInterstitialAdDialogFragment
import com.google.ads.pro.manager.BaseManager
import com.google.ads.pro.manager.utils.Utils
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.brinedor.proxads.R

/**
 * Open so it can be subclassed; callers otherwise use the lazily created instance from the
 * companion object.
 */
open class AdmobManager : BaseManager() {

    /**
     * Must run before any load, because the load methods below assume the SDK has been
     * initialized; onSuccess is invoked from the SDK's initialization-complete listener.
     */
    fun init(context: Context, onSuccess: () -> Unit) {
        // From Android P on, WebView refuses to share one data directory between processes of the
        // same app, so every process except the main one, whose name equals the package name, gets
        // its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Utils.getProcessName(context)
            if (processName != null) {
                if (context.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }

        // onSuccess runs before the adapter states are logged, so the caller can start loading ads
        // while mediation adapters may still report a not-ready state.
        MobileAds.initialize(context) {
            val statusMap: Map<String, AdapterStatus> = it.adapterStatusMap
            onSuccess()
            for ((adapterClass, status) in statusMap) {
                Log.d(
                    "AdMobMediation",
                    "Adapter: $adapterClass, State: ${status.initializationState}, Description: ${status.description}"
                )

            }
        }
    }


    /**
     * Opens the SDK's ad inspector; the completion listener is empty, so inspector errors are
     * ignored.
     */
    fun showAdInspectorDebug(context: Context) {
        MobileAds.openAdInspector(
            context,
        ) { }
    }

    /**
     * Builds a new banner on every call, with no reuse through the storage, so the caller must
     * keep the returned object to manage or destroy it.
     */
    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout?,
        adsId: String,
        adSize: AdSize?,
        callback: LoadAdsCallback,
        collapsibleType: String? = "normal",
        @LayoutRes layoutShimmer: Int = R.layout.shimmer_banner,
        @ColorRes shimmerBaseColor: Int = R.color.shimmer_base_color,
        @ColorRes shimmerHighlightColor: Int = R.color.shimmer_highlight_color,
        idShowAds: String,
        idAdsName: String
    ): BannerAds<*> {
        val ads = AdmobBannerAds(
            activity,
            container,
            adsId,
            adSize,
            collapsibleType,
            idShowAds = idShowAds,
            idAdsName = idAdsName
        )
        // The load request is issued first and the shimmer placeholder is put into the container
        // after it, so the container shows the placeholder until the banner itself replaces it.
        ads.load(callback)
        ads.enableShimmer(
            container,
            layoutShimmer,
            shimmerBaseColor,
            shimmerHighlightColor,
        )
        return ads
    }


    /**
     * Full-screen instances are reused per adsId: when one is already stored, only load(callback)
     * runs, and the given activity, idAdsName and dialogLoading are not applied to it.
     */
    fun loadInterstitialAds(
        activity: Activity,
        adsId: String,
        idAdsName: String,
        callback: LoadAdsCallback? = null,
        dialogLoading: Boolean
    ) {
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage != null) {
            adsStorage.load(callback)
        } else {
            val ads = AdmobInterstitialAds(activity, adsId, idAdsName, dialogLoading)
            setAdsStorage(adsId, ads)
            ads.load(callback)
        }
    }

    /**
     * n and n.style must be non-null or the !! operators throw; n.idAds.idAdmob and n.idShowAds
     * are unwrapped the same way.
     */
    fun loadNativeAds(
        activity: Activity,
        container: FrameLayout?,
        n: Native?,
        adOptions: NativeAdOptions?,
        callback: LoadAdsCallback,
        tagAds: String = "Native"
    ): NativeAds<*>? {
        val styleNativeAdsStorage = getStyleNativeAdsStorage(n!!.style!!)
        // An unknown style ends the call here with onLoadFailed and a null result, before any
        // request is sent.
        if (styleNativeAdsStorage == null) {
            Log.d("AdmobManager", "$tagAds onLoadFailed: styleNativeAdsStorage null")
            callback.onLoadFailed("styleNativeAdsStorage null")
            return null
        }
        // Each call builds a fresh native ad that is not put into the storage, so only the
        // returned object refers to it.
        val ads = AdmobNativeAds(
            activity,
            container,
            styleNativeAdsStorage,
            n.idAds.idAdmob!!,
            adOptions,
            idAdsName = n.adsName,
            idShowAds = n.idShowAds!!,
            preventClick = n.preventClick,
            showMedia = n.showMedia
        )

        ads.load(callback)
        ads.enableShimmer()
        return ads
    }

    /**
     * Same reuse rule as loadInterstitialAds: a stored instance for adsId is reloaded and the
     * idShowAds and idAdsName passed here are ignored for it.
     */
    fun loadRewardAds(
        activity: Activity,
        adsId: String,
        callback: LoadAdsCallback? = null,
        idShowAds: String,
        idAdsName: String
    ) {
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage != null) {
            adsStorage.load(callback)
        } else {
            val ads = AdmobRewardAds(activity, adsId, idShowAds = idShowAds, idAdsName = idAdsName)
            setAdsStorage(adsId, ads)
            ads.load(callback)
        }
    }

    /**
     * Same reuse rule for reward interstitials; the show id and name only apply when the instance
     * is first created.
     */
    fun loadRewardInterstitialAds(
        activity: Activity,
        adsId: String,
        idAdsName: String,
        callback: LoadAdsCallback? = null,
        idShowAds: String
    ) {
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage != null) {
            adsStorage.load(callback)
        } else {
            val ads = AdmobRewardInterstitialAds(
                activity,
                adsId,
                idShowAds = idShowAds,
                idAdsName = idAdsName
            )
            setAdsStorage(adsId, ads)
            ads.load(callback)
        }
    }

    /**
     * Reports the splash load through onStateChange instead of showing it. The first of the
     * timeout, LOADED or ERROR sets splashDone and wins, and the others are dropped.
     */
    fun loadSplashAds(
        activity: Activity,
        splashType: String,
        adsId: String,
        timeout: Long,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit,
        tagAds: String = "I_Splash",
        dialogLoading: Boolean
    ): InterstitialAds<*>? {
        // Resetting the flag and clearing every pending post on the handler (a null token removes
        // all) discards the timeout of an earlier splash attempt before a new one is posted.
        splashDone = false
        handlerSplashAds.removeCallbacksAndMessages(null)
        // If the ad has not resolved within timeout milliseconds, the caller gets ERROR, but the
        // load itself keeps running and its later result is ignored because splashDone is already
        // true.
        handlerSplashAds.postDelayed(
            {
                if (splashDone) return@postDelayed
                splashDone = true
                if (!activity.isDestroyed && !activity.isFinishing) {
                    Log.d("AdmobManager", "$tagAds onLoadFailed: Ad request timed out")
                    onStateChange(InterstitialAds.Status.ERROR)
                }

            },
            timeout
        )

        var ads: InterstitialAds<*>? = null

        // Only LOADED and ERROR end the attempt; every other status is ignored, so the timeout
        // stays pending while the ad is still loading.
        val callback: (InterstitialAds.Status) -> Unit = { status ->
            when (status) {
                InterstitialAds.Status.LOADED -> {
                    if (!splashDone) {
                        splashDone = true
                        handlerSplashAds.removeCallbacksAndMessages(null)
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            onStateChange(InterstitialAds.Status.LOADED)
                        }
                    }
                }

                InterstitialAds.Status.ERROR -> {
                    if (!splashDone) {
                        splashDone = true
                        handlerSplashAds.removeCallbacksAndMessages(null)
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            onStateChange(InterstitialAds.Status.ERROR)
                        }
                    }
                }

                else -> {
                }
            }
        }

        // Drops observers this owner attached to the same ad in an earlier attempt, so repeated
        // splash loads do not stack LiveData observers that would each call an old onStateChange.
        removeObserversLoadAds(adsId, owner)

        // Any splashType other than "open" or "inter" starts no load and returns null, yet the
        // posted timeout still reports ERROR when it expires.
        when (splashType) {
            "open" -> {
                ads = loadAppOpenAds(activity, adsId, owner, callback)
            }

            "inter" -> {
                ads =
                    loadInterstitialAds(
                        activity,
                        adsId,
                        "I_Splash",
                        owner,
                        callback,
                        dialogLoading
                    )
            }
        }
        return ads
    }


    //load SplashAd
    private fun loadAppOpenAds(
        activity: Activity,
        adsId: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit
    ): InterstitialAds<*> {
        // The stored instance is cast to InterstitialAds, so adsId must not already map to another
        // kind of ad. Because LiveData hands its latest value to a newly active observer,
        // onStateChange can first receive the status left by an earlier load.
        val adsStorage = getAdsStorage(adsId)
        return if (adsStorage != null) {
            adsStorage.load()
            val ads = adsStorage as InterstitialAds<*>
            ads.isReadyShowAds.observe(owner) {
                onStateChange(it)
            }
            ads
        } else {
            val ads = AdmobAppOpenAds(activity, adsId)
            setAdsStorage(adsId, ads)
            ads.load()
            ads.isReadyShowAds.observe(owner) {
                onStateChange(it)
            }
            ads

        }
    }

    /**
     * Owner-bound twin of the public loadInterstitialAds: it loads without a callback and reports
     * progress only through isReadyShowAds observed for the owner's lifecycle.
     */
    private fun loadInterstitialAds(
        activity: Activity,
        adsId: String,
        idAdsName: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit,
        dialogLoading: Boolean
    ): InterstitialAds<*> {
        val adsStorage = getAdsStorage(adsId)
        return if (adsStorage != null) {
            adsStorage.load()
            val ads = adsStorage as InterstitialAds<*>
            ads.isReadyShowAds.observe(owner) {
                onStateChange(it)
            }
            ads
        } else {
            val ads = AdmobInterstitialAds(activity, adsId, idAdsName, dialogLoading)
            setAdsStorage(adsId, ads)
            ads.load()
            ads.isReadyShowAds.observe(owner) {
                onStateChange(it)
            }
            ads
        }
    }

    /**
     * Public reward variant of the observer pattern: load() without a callback, then LiveData
     * observation tied to owner; idNameAds becomes the instance's idAdsName only on first
     * creation.
     */
    fun loadRewardAds(
        activity: Activity,
        adsId: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit,
        idShowAds: String,
        idNameAds: String
    ): InterstitialAds<*> {
        val adsStorage = getAdsStorage(adsId)
        return if (adsStorage != null) {
            adsStorage.load()
            val ads = adsStorage as InterstitialAds<*>
            ads.isReadyShowAds.observe(owner) {
                onStateChange(it)
            }
            ads
        } else {
            val ads = AdmobRewardAds(activity, adsId, idShowAds = idShowAds, idAdsName = idNameAds)
            setAdsStorage(adsId, ads)
            ads.load()
            ads.isReadyShowAds.observe(owner) {
                onStateChange(it)
            }
            ads
        }
    }

    /**
     * Reward interstitial counterpart of the observer-based load; a stored instance keeps its
     * original show id and name.
     */
    fun loadRewardInterstitialAds(
        activity: Activity,
        adsId: String,
        idAdsName: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit,
        idShowAds: String
    ): InterstitialAds<*> {
        val adsStorage = getAdsStorage(adsId)
        return if (adsStorage != null) {
            adsStorage.load()
            val ads = adsStorage as InterstitialAds<*>
            ads.isReadyShowAds.observe(owner) {
                onStateChange(it)
            }
            ads
        } else {
            val ads = AdmobRewardInterstitialAds(
                activity,
                adsId,
                idShowAds = idShowAds,
                idAdsName = idAdsName
            )
            setAdsStorage(adsId, ads)
            ads.load()
            ads.isReadyShowAds.observe(owner) {
                onStateChange(it)
            }
            ads
        }
    }

    /**
     * Does nothing when no instance is stored; otherwise the stored value must be an
     * InterstitialAds, or the cast below throws ClassCastException.
     */
    fun removeObserversLoadAds(adsId: String, owner: LifecycleOwner) {
        val adsStorage = getAdsStorage(adsId) ?: return
        val ads = adsStorage as InterstitialAds<*>
        ads.isReadyShowAds.removeObservers(owner)
    }


    /**
     * Callback-based app-open load used by the show paths; it checks existence first, so the !!
     * below always finds an instance.
     */
    private fun loadAppOpenAds(activity: Activity, adsId: String, callback: LoadAdsCallback? = null) {
        if (isAdsStorageExists(adsId)) {
            val adsStorage = getAdsStorage(adsId)!!
            adsStorage.load(callback)
        } else {
            val ads = AdmobAppOpenAds(activity, adsId)
            setAdsStorage(adsId, ads)
            ads.load(callback)
        }
    }

    /**
     * Preloads quantity native ads into the storage so showNativeAds can place them later by
     * index. All new slots share one callback, so it can fire once per slot.
     */
    fun loadNativeAds(
        activity: Activity,
        adOptions: NativeAdOptions?,
        quantity: Int,
        tagAds: String = "Native",
        native: Native,
        callback: LoadAdsCallback?
    ) {
        // Missing style storage fails the whole batch before any slot is created.
        val styleNativeAdsStorage = getStyleNativeAdsStorage(native.style!!)
        if (styleNativeAdsStorage == null) {
            Log.d("AdmobManager", "$tagAds onLoadFailed: styleNativeAdsStorage null")
            callback?.onLoadFailed("styleNativeAdsStorage null")
            return
        }

        for (i in 0 until quantity) {
            // Slot keys join the show id and the index, for example idShowAds "N_home" with
            // quantity 3 gives N_home_0, N_home_1 and N_home_2; showNativeAds rebuilds the same
            // format.
            val key = "${native.idShowAds}_$i"
            val ads = getAdsStorage(key)
            if (ads == null) {
                // New slots get a null container because they are only preloaded here; the view is
                // attached later by showNativeAds.
                val ads = AdmobNativeAds(
                    activity,
                    null,
                    styleNativeAdsStorage,
                    native.idAds.idAdmob!!,
                    adOptions,
                    idAdsName = native.adsName,
                    idShowAds = native.idShowAds!!,
                    preventClick = native.preventClick,
                    showMedia = native.showMedia
                )
                setAdsStorage(key, ads)
                ads.load(callback)
            } else {
                // A slot that is still loading ends the whole method with return, so slots with
                // higher indices are not checked or created on this call.
                if (ads.isLoading) {
                    Log.d("AdmobManager", "$key onLoadFailed: ads.isLoading = true")
                    return
                }
                // Only a slot that has already been shown is destroyed and reloaded, without the
                // callback; a slot that is loaded but not yet shown is kept as it is.
                if (ads.isShowing) {
                    (ads as NativeAds<*>).destroyAds()
                    ads.load()
                } else {
                    Log.d("AdmobManager", "$key onLoadFailed: ads.isShowing = false")
                }

            }
        }
    }


    /**
     * Returns true as soon as showing starts (or is queued behind the loading dialog), not when
     * the ad is actually displayed or dismissed.
     */
    fun showAppOpenAds(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        autoReload: Boolean = true,
        dialogLoading: Boolean = true
    ): Boolean {
        // With no instance stored, a load is started for the next call and this call fails right
        // away.
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage == null) {
            loadAppOpenAds(activity, adsId)
            Log.d("AdmobManager", "AppOpen onShowFailed: ads null")
            callback.onShowFailed("ads null")
            return false
        }
        when {
            adsStorage.isShowing -> {
                Log.d("AdmobManager", "AppOpen onShowFailed: ads isShowing")
                callback.onShowFailed("ads isShowing")
                return false
            }

            adsStorage.isLoading -> {
                Log.d("AdmobManager", "AppOpen onShowFailed: ads isLoading")
                callback.onShowFailed("ads isLoading")
                return false
            }

            else -> {
                // The auto-reload choice is applied before the availability check, so it also
                // holds for the reload started just below.
                if (autoReload) adsStorage.turnOnAutoReload() else adsStorage.turnOffAutoReload()
                // An instance that exists but holds no ad is reloaded only when autoReload is
                // true, and the call still fails.
                if (!adsStorage.isAvailable) {
                    if (autoReload)
                        adsStorage.loadAds()
                    Log.d("AdmobManager", "AppOpen onShowFailed: ads failed to load")
                    callback.onShowFailed("ads failed to load")
                    return false
                } else {
                    // The ad is pointed at the activity passed now, which may differ from the one
                    // it was created with.
                    adsStorage.setCurrentActivity(activity)
                    // With dialogLoading, show runs from the callback of the loading dialog
                    // instead of immediately.
                    if (dialogLoading) {
                        Utils.showDialogLoading(activity) { adsStorage.show(callback) }
                    } else adsStorage.show(callback)
                    return true
                }
            }
        }
    }

    /**
     * Same guard order as showAppOpenAds, but it shows through showInterAds, which also receives
     * idShowAds.
     */
    fun showInterstitialAds(
        activity: Activity,
        adsId: String,
        idAdsName: String,
        callback: ShowAdsCallback,
        autoReload: Boolean = true,
        dialogLoading: Boolean = true,
        tagAds: String = "Interstitial",
        idShowAds: String
    ): Boolean {
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage == null) {
            // Creates the stored instance with a null load callback so the next call can find it,
            // while this call still reports "ads null".
            loadInterstitialAds(activity, adsId, idAdsName, null, dialogLoading)
            Log.d("AdmobManager", "$tagAds onShowFailed: ads null")
            callback.onShowFailed("ads null")
            return false
        }
        when {
            adsStorage.isShowing -> {
                Log.d("AdmobManager", "$tagAds onShowFailed: ads isShowing")
                callback.onShowFailed("ads isShowing")
                return false
            }

            adsStorage.isLoading -> {
                Log.d("AdmobManager", "$tagAds onShowFailed: ads isLoading")
                callback.onShowFailed("ads isLoading")
                return false
            }

            else -> {
                if (autoReload) adsStorage.turnOnAutoReload() else adsStorage.turnOffAutoReload()
                if (!adsStorage.isAvailable) {
                    if (autoReload) adsStorage.loadAds()
                    Log.d("AdmobManager", "$tagAds onShowFailed: ads failed to load")
                    callback.onShowFailed("ads failed to load")
                    return false
                } else {
                    adsStorage.setCurrentActivity(activity)
                    if (dialogLoading) {
                        Utils.showDialogLoading(activity) {
                            adsStorage.showInterAds(callback, idShowAds)
                        }
                    } else adsStorage.showInterAds(callback, idShowAds)
                    return true
                }
            }
        }
    }


    /**
     * Places a preloaded native slot from loadNativeAds into container; a missing key only logs,
     * with no callback to report it.
     */
    fun showNativeAds(
        container: FrameLayout,
        idShowAds: String,
        index: Int
    ) {
        val key = "${idShowAds}_$index"
        val adsStorage = getAdsStorage(key)
        if (adsStorage == null) {
            Log.d("AdmobManager", "$key onShowFailed: ads null")
            return
        }

        adsStorage.showAds(container)
    }


    /**
     * Same guard order as the other full-screen show methods; maxRetryAttempt is accepted but not
     * read in this method.
     */
    fun showRewardAds(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        autoReload: Boolean = true,
        maxRetryAttempt: Int = 1,
        dialogLoading: Boolean = true,
        tagAds: String = "Reward",
        idShowAds: String,
        idAdsName: String
    ): Boolean {
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage == null) {
            // Stores a new reward instance under adsId with a null load callback, so only a later
            // call can show it.
            loadRewardAds(activity, adsId, null, idShowAds, idAdsName)
            Log.d("AdmobManager", "$tagAds onShowFailed: ads null")
            callback.onShowFailed("ads null")
            return false
        } else {
            when {
                adsStorage.isShowing -> {
                    Log.d("AdmobManager", "$tagAds onShowFailed: ads isShowing")
                    callback.onShowFailed("ads isShowing")
                    return false
                }

                adsStorage.isLoading -> {
                    Log.d("AdmobManager", "$tagAds onShowFailed: ads isLoading")
                    callback.onShowFailed("ads isLoading")
                    return false
                }

                else -> {
                    if (autoReload) adsStorage.turnOnAutoReload() else adsStorage.turnOffAutoReload()
                    if (!adsStorage.isAvailable) {
                        if (autoReload) adsStorage.loadAds()
                        Log.d("AdmobManager", "$tagAds onShowFailed: ads failed to load")
                        callback.onShowFailed("ads failed to load")
                        return false
                    } else {
                        adsStorage.setCurrentActivity(activity)
                        if (dialogLoading) {
                            Utils.showDialogLoading(activity) { adsStorage.show(callback) }
                        } else adsStorage.show(callback)
                        return true
                    }

                }
            }
        }
    }

    /**
     * Like showRewardAds, but a positive adCountDownTimer shows a countdown dialog before the ad;
     * this method has no dialogLoading option.
     */
    fun showRewardInterstitialAds(
        activity: Activity,
        adsId: String,
        idAdsName: String,
        adCountDownTimer: Long,
        callback: ShowAdsCallback,
        autoReload: Boolean = true,
        maxRetryAttempt: Int = 1,
        tagAds: String = "RewardInterstitial",
        idShowAds: String
    ): Boolean {
        val adsStorage = getAdsStorage(adsId)
        if (adsStorage == null) {
            loadRewardInterstitialAds(activity, adsId, idAdsName, null, idShowAds)
            Log.d("AdmobManager", "$tagAds onShowFailed: ads null")
            callback.onShowFailed("ads null")
            return false
        }
        when {
            adsStorage.isShowing -> {
                Log.d("AdmobManager", "$tagAds onShowFailed: ads isShowing")
                callback.onShowFailed("ads isShowing")
                return false
            }

            adsStorage.isLoading -> {
                Log.d("AdmobManager", "$tagAds onShowFailed: ads isLoading")
                callback.onShowFailed("ads isLoading")
                return false
            }

            else -> {
                if (autoReload) adsStorage.turnOnAutoReload() else adsStorage.turnOffAutoReload()
                if (!adsStorage.isAvailable) {
                    if (autoReload) adsStorage.loadAds()
                    Log.d("AdmobManager", "$tagAds onShowFailed: ads failed to load")
                    callback.onShowFailed("ads failed to load")
                    return false
                } else {
                    adsStorage.setCurrentActivity(activity)
                    // The countdown dialog needs supportFragmentManager, so it is used only for an
                    // AppCompatActivity; any other activity, or a timer of 0 or less, shows the ad
                    // directly.
                    if (adCountDownTimer > 0 && activity is AppCompatActivity) {
                        // Create the DialogFragment
                        val adDialogFragment =
                            RewardInterstitialAdDialogFragment.newInstance(adCountDownTimer)
                        // The ad is shown only when the dialog calls onShowAdListener, so
                        // dismissing the dialog without that call means the ad is never shown,
                        // although true has already been returned.
                        adDialogFragment.onShowAdListener = { adsStorage.show(callback) }
                        // Show the DialogFragment
                        adDialogFragment.show(
                            activity.supportFragmentManager,
                            "AdDialogFragment"
                        )

                    } else adsStorage.show(callback)
                    return true
                }
            }
        }
    }


    /**
     * Shows a splash ad within timeout milliseconds. An ad already in storage is shown at once
     * with no timeout; otherwise it is loaded under a timeout and shown from the load callback.
     */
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
        splashDone = false
        val isExists = isAdsStorageExists(adsId)
        if (!isExists) {
            handlerSplashAds.removeCallbacksAndMessages(null)
            // The timeout fails the splash through callback, but the load keeps running, and
            // because removeAdsStorage is only reached after the splashDone check, a late ad stays
            // stored and the next showSplashAds shows it directly.
            handlerSplashAds.postDelayed(
                {
                    if (splashDone) return@postDelayed
                    splashDone = true
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Log.d("AdmobManager", "$tagAds onShowFailed: Ad request timed out")
                        callback.onShowFailed("Ad request timed out")
                    }

                },
                timeout
            )
            // Load callback shared by both splash types; each override first checks splashDone, so
            // a result that comes after the timeout is dropped.
            val o = object : LoadAdsCallback() {

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    if (splashDone) return
                    splashDone = true
                    handlerSplashAds.removeCallbacksAndMessages(null)
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        // Auto-reload is off for splash ads so a dismissed splash does not start
                        // another load in the background.
                        when (splashType) {
                            "open" -> {
                                showAppOpenAds(
                                    activity,
                                    adsId,
                                    callback,
                                    autoReload = false,
                                    dialogLoading
                                )
                            }

                            "inter" -> {
                                showInterstitialAds(
                                    activity,
                                    adsId,
                                    "I_Splash",
                                    callback,
                                    autoReload = false,
                                    dialogLoading,
                                    tagAds = "Interstitial",
                                    idShowAds = "I_Splash"
                                )
                            }
                        }
                        // The storage entry is removed right after the show call; the show path
                        // already holds its own reference to the ad, so a queued dialog show still
                        // works, and the next splash attempt starts a fresh load.
                        removeAdsStorage(adsId)
                    }
                }

                // After a failure the entry is removed only while the activity is still alive;
                // otherwise the failed instance stays stored and the next attempt takes the
                // already-exists branch.
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    if (splashDone) return
                    splashDone = true
                    handlerSplashAds.removeCallbacksAndMessages(null)
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Log.d("AdmobManager", "$tagAds onShowFailed: $message")
                        callback.onShowFailed(message)
                        removeAdsStorage(adsId)
                    }
                }
            }

            // An unknown splashType starts no load, so only the timeout can end the attempt.
            when (splashType) {
                "open" -> {
                    loadAppOpenAds(activity, adsId, o)
                }

                "inter" -> {
                    loadInterstitialAds(activity, adsId, "I_Splash", o, dialogLoading)
                }
            }
        } else {
            if (splashDone) return
            splashDone = true
            handlerSplashAds.removeCallbacksAndMessages(null)
            // res stays false for an unknown splashType, and then the stored ad is kept.
            var res = false

            when (splashType) {
                "open" -> {
                    res = showAppOpenAds(activity, adsId, callback, autoReload = false, dialogLoading)
                }

                "inter" -> {
                    // Log tags are built by joining strings, for example the default tagAds
                    // "I_Splash" gives "I_SplashInterstitial" here.
                    res = showInterstitialAds(
                        activity,
                        adsId,
                        "I_Splash",
                        callback,
                        autoReload = false,
                        dialogLoading,
                        tagAds = tagAds + "Interstitial",
                        idShowAds = "I_Splash"
                    )
                }
            }

            // The entry is dropped only when showing started; after a failed show the instance
            // stays stored, so a later call can show it or reload it.
            if (res) {
                removeAdsStorage(adsId)
            }
        }
    }

    companion object {
        /**
         * by lazy uses synchronized initialization by default, so concurrent first calls still
         * create just one AdmobManager.
         */
        private val instance by lazy {
            AdmobManager()
        }

        @JvmStatic
        internal fun getInstance() = instance
    }
}
