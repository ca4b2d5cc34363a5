/*
 * Routes every ad request in the app through one singleton that holds the remote ad configuration
 * (Ads). For each placement, it passes the request to AdmobManager or MaxManager according to that
 * placement's adsType. load fills adsStore through AdsData, and every load or show call stops
 * early until that has happened. initAds, or setAdsType, starts AdMob and then MAX. initAds then
 * sets the isReadyLoadAds LiveData, and load sets isReadyLoadRemoteConfig after a delay, so
 * screens can observe these before requesting ads. Most load and show methods first check, in
 * order, the purchased ad removal, consent, the store, the global and per-format status flags, and
 * the placement found by idShowAds. Only then do they pick the network's unit id.
 * showInterstitialAds also limits how often ads appear, using the shared numberClick map and
 * lastInterstitialTimeClick.
 */
package com.google.ads.pro.manager

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.telnemex.ConsentManager
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.Ads
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.ads.pro.manager.admob.AdmobManager
import com.google.ads.pro.manager.max.MaxManager
import com.google.ads.pro.type.AdsType
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.brinedor.proxads.R
import com.brinedor.proxpurchase.billing.ProxPurchase
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope on Dispatchers.IO with no Job in the context, so coroutines from
 * load and the Job-returning observeLoadRemoteConfig have no shared parent; callers cancel them
 * through the returned Job.
 */
object AdsManager : CoroutineScope {

    private const val TAG = "AdsManager"

    /**
     * Assigned only in load's success callback and null before that. Methods copy it into a local
     * val so that a single null check smart-casts the value and all later reads see the same
     * snapshot.
     */
    private var adsStore: Ads? = null
    /**
     * Written only by setAdsType; isAdsType() reports "unknown" while it is null.
     */
    private var isAdsType: String? = null
    /**
     * Turned true once, by enableLoadAds when both SDK inits in initAds have completed; nothing
     * here resets it to false.
     */
    private val isReadyLoadAds = MutableLiveData(false)
    /**
     * Turned true on the main thread timeDelayLoadData ms after load's remote-config callback;
     * nothing here resets it.
     */
    private val isReadyLoadRemoteConfig = MutableLiveData(false)
    /**
     * Epoch milliseconds supplied by callers through setLastInterstitialTimeClick and compared
     * against timeoutClick in showInterstitialAds. Starting at 0 makes the first elapsed-time
     * check see a very large gap.
     */
    private var lastInterstitialTimeClick: Long = 0
    /**
     * Click counter per interstitial key: either a placement's idShowAds or the shared key used
     * when a placement has no click settings of its own. A key is created the first time it is
     * shown, starting at minus delayCountClick.
     */
    private val numberClick = HashMap<String, Int>()

    /**
     * Read by launch in load and observeLoadRemoteConfig, so those coroutine bodies start on the
     * IO pool.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Milliseconds between remote config completion and raising isReadyLoadRemoteConfig; default
     * 5000, replaced by setTimeoutLoadData.
     */
    private var timeDelayLoadData: Long = 5000L

    /**
     * Shared gate for loadInterstitialAds and both loadNativeAds overloads. It returns false after
     * reporting a reason through callback, checking in order: ad removal, consent, a missing store
     * and the global status flag. Per-format and per-placement flags are left to the callers.
     */
    private fun checkAdsValid(activity: Activity, tagAds: String, callback: LoadAdsCallback?): Boolean {
        // The returned instance is not used; every gate in this object makes this call before
        // reading the static isRemoveAds.
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds()) {
            callback?.onLoadFailed("App is removed ads")
            return false
        }
        // Blocks only when both conditions hold: ads cannot be shown and the user falls under
        // GDPR. For example, canShowAds false with isGDPR false lets the request continue.
        if (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity)) {
            Log.d(TAG, "$tagAds onLoadFailed: App is error because CMP " +
                    "__ canShowAds:${!ConsentManager(activity).canShowAds(activity)} " +
                    "__ isGDPR: ${ConsentManager(activity).isGDPR(activity)}")
            callback?.onLoadFailed("App is error because CMP")
            return false
        }
        // Local copy so the null check below smart-casts and the status read uses the same object.
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "$tagAds onLoadFailed: adsStore null")
            callback?.onLoadFailed("adsStore null")
            return false
        }
        if (!adsStore.status) {
            Log.d(TAG, "$tagAds onLoadFailed: status false")
            callback?.onLoadFailed("status false")
            return false
        }
        return true
    }

    /**
     * Looks only at the first placement whose idShowAds matches. Unlike isInterstitialAdsStatus it
     * ignores the global and interstitials section flags, and it returns false when the store is
     * missing or nothing matches.
     */
    fun checkInterAdEnable(idShowAds: String): Boolean {
        return adsStore?.interstitials?.values?.filter {
            it.idShowAds == idShowAds
        }?.let { status ->
            if (status.isNullOrEmpty()) false
            else status.first().status
        } ?: false
    }

    /**
     * Same lookup as checkInterAdEnable over the native placements: the first match's status, or
     * false for a missing store or no match, with section flags ignored.
     */
    fun checkNativeAdEnable(idShowAds: String): Boolean {
        return adsStore?.natives?.values?.filter {
            it.idShowAds == idShowAds
        }?.let { status ->
            if (status.isNullOrEmpty()) false
            else status.first().status
        } ?: false
    }

    /**
     * The guard keeps a second call from setting true again, which would notify active observers a
     * second time. Setting value needs the main thread, because LiveData.setValue enforces it.
     */
    fun enableLoadAds() {
        if (isReadyLoadAds.value != true) isReadyLoadAds.value = true
    }

    fun enableLoadRemoteConfig() {
        if (isReadyLoadRemoteConfig.value != true) isReadyLoadRemoteConfig.value = true
    }

    /**
     * Sets consent and privacy flags on the mediation network SDKs (Pangle, IronSource, Unity,
     * Vungle, Fyber, InMobi, Mintegral) before initialising AdMob and then MAX. getDeviceID is
     * passed only to MaxManager.init.
     */
    fun initAds(context: Context, getDeviceID: List<String>, onSuccess: () -> Unit) {
        PangleMediationAdapter.setGDPRConsent(1)
        PangleMediationAdapter.setPAConsent(1)
        IronSource.setMetaData("do_not_sell", "true")
        MetaData(context).apply {
            set("gdpr.consent", true)
            commit()
        }
        MetaData(context).apply {
            set("privacy.consent", true)
            commit()
        }
        VunglePrivacySettings.setCCPAStatus(true)
        InneractiveAdManager.setGdprConsent(true)
        InneractiveAdManager.setGdprConsentString("myGdprConsentString")
        InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
        // If put throws, the exception is printed and whatever the object holds by then is still
        // passed to InMobiConsent.
        val consentObject = JSONObject()
        try {
            consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
            consentObject.put("gdpr", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        InMobiConsent.updateGDPRConsent(consentObject)
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, 1)
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false)
        // AdMob first, then MAX; loading is enabled once both are ready
        AdmobManager.getInstance().init(context) {
            MaxManager.getInstance().init(context, getDeviceID) {
                // Setting the flag first means observers registered through observeLoadAds, if
                // their owner is active, run before this onSuccess.
                enableLoadAds()
                onSuccess()
            }
        }
    }

    /**
     * Returns the current configuration, or null before load has delivered one.
     */
    fun isAdsStore(): Ads? {
        return adsStore
    }

    fun isAdsType(): String {
        return isAdsType ?: "unknown"
    }

    /**
     * Three-state result: null when the store is not loaded. It is false when the global flag, the
     * banner section flag or the placement lookup fails, and otherwise it is the first matching
     * placement's status. Example: the store is loaded and enabled and two banners share idShowAds
     * "home", the first with status false, so the result is false.
     */
    fun isBannerAdsStatus(idShowAds: String): Boolean? {
        return adsStore?.run {
            if (!status || !banners.status) false
            else banners.values.filter {
                it.idShowAds == idShowAds
            }.let { status ->
                if (status.isNullOrEmpty()) false
                else status.first().status
            }
        }
    }

    /**
     * Same three-state check as isBannerAdsStatus, applied to the interstitial section and its
     * placements.
     */
    fun isInterstitialAdsStatus(idShowAds: String): Boolean? {
        return adsStore?.run {
            if (!status || !interstitials.status) false
            else interstitials.values.filter {
                it.idShowAds == idShowAds
            }.let { status ->
                if (status.isNullOrEmpty()) false
                else status.first().status
            }
        }
    }

    /**
     * Same three-state check as isBannerAdsStatus, applied to the native section and its
     * placements.
     */
    fun isNativeAdsStatus(idShowAds: String): Boolean? {
        return adsStore?.run {
            if (!status || !natives.status) false
            else natives.values.filter {
                it.idShowAds == idShowAds
            }.let { status ->
                if (status.isNullOrEmpty()) false
                else status.first().status
            }
        }
    }

    /**
     * App-open has no per-placement lookup: null when the store is not loaded, otherwise true only
     * when both the global and appOpen flags are set.
     */
    fun isOpenAdsStatus(): Boolean? {
        return adsStore?.run {
            if (!status || !appOpen.status) false
            else true
        }
    }

    /**
     * Same three-state check as isBannerAdsStatus, applied to the reward section and its
     * placements.
     */
    fun isRewardAdsStatus(idShowAds: String): Boolean? {
        return adsStore?.run {
            if (!status || !rewards.status) false
            else rewards.values.filter {
                it.idShowAds == idShowAds
            }.let { status ->
                if (status.isNullOrEmpty()) false
                else status.first().status
            }
        }
    }

    /**
     * Same three-state check as isBannerAdsStatus, applied to the reward-interstitial section and
     * its placements.
     */
    fun isRewardInterstitialAdsStatus(idShowAds: String): Boolean? {
        return adsStore?.run {
            if (!status || !rewardInterstitials.status) false
            else rewardInterstitials.values.filter {
                it.idShowAds == idShowAds
            }.let { status ->
                if (status.isNullOrEmpty()) false
                else status.first().status
            }
        }
    }

    /**
     * Like isOpenAdsStatus but for the splash section: null when unloaded, else global flag and
     * splash flag together.
     */
    fun isSplashAdsStatus(): Boolean? {
        return adsStore?.run {
            if (!status || !splash.status) false
            else true
        }
    }

    /**
     * The configured splash type that loadSplashAds and showSplashAds fall back to when their
     * splashType argument is null. There, "open" selects the app-open unit ids and any other value
     * selects the interstitial ones.
     */
    fun isSplashAdsType(): String? {
        return adsStore?.splash?.type
    }

    /**
     * Starts AdsData.load on the IO scope with two callbacks. The configuration is stored in
     * adsStore before onSuccess runs, so onSuccess can already call the load and show methods
     * here.
     */
    fun load(context: Context, onSuccess: (Ads) -> Unit, onFetchRemoteConfigComplete: (FirebaseRemoteConfig) -> Unit): Job {
        return launch {
            AdsData.load(context, { ads ->
                adsStore = ads
                onSuccess(ads)
            }, { remoteConfig ->
                onFetchRemoteConfigComplete(remoteConfig)
                // After forwarding the remote config, a separate coroutine waits timeDelayLoadData
                // ms and then raises the flag on the main thread, because LiveData values may only
                // be set there.
                CoroutineScope(coroutineContext).launch {
                    delay(timeDelayLoadData)
                    withContext(Dispatchers.Main) {
                        enableLoadRemoteConfig()
                    }
                }
            })
        }
    }

    /**
     * Returns the banner handle created by the chosen manager, or null when any check fails. The
     * unit size comes from the placement's adSize string in the configuration.
     */
    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout?,
        idShowAds: String,
        adSize: AdSize?,
        callback: LoadAdsCallback,
        @LayoutRes layoutShimmer: Int = R.layout.shimmer_banner,
        @ColorRes shimmerBaseColor: Int = R.color.shimmer_base_color,
        @ColorRes shimmerHighlightColor: Int = R.color.shimmer_highlight_color
    ): BannerAds<*>? {
        ProxPurchase.getInstance()
        // Unlike checkAdsValid, this gate reports a null reason to onLoadFailed for both ad
        // removal and consent failures.
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "Banner onLoadFailed: null")
            callback.onLoadFailed(null)
            return null
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "Banner onLoadFailed: adsStore null")
            callback.onLoadFailed("adsStore null")
            return null
        }
        if (!adsStore.status || !adsStore.banners.status) {
            Log.d(TAG, "Banner onLoadFailed: status false")
            callback.onLoadFailed("status false")
            return null
        }
        // filter and let are inline, so the return inside let leaves loadBannerAds itself. When
        // several placements share idShowAds, the first in values order wins.
        val banner = adsStore.banners.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "Banner onLoadFailed: idShowAds error")
                callback.onLoadFailed("idShowAds error")
                return null
            }
            status.first()
        }
        if (!banner.status) {
            Log.d(TAG, "Banner onLoadFailed: status false")
            callback.onLoadFailed("status false")
            return null
        }
        // "admob" reads the placement's idAdmob and "max" reads idMax; a null id or any other
        // adsType ends with a null result.
        val idAds = when (banner.adsType) {
            "admob" -> banner.idAds.idAdmob ?: return null
            "max" -> banner.idAds.idMax ?: return null
            else -> {
                return null
            }
        }

        Log.d(TAG, "loadBannerAds: ${banner.adsType}")
        Log.d(TAG, "loadBannerAds: ${banner.adSize}")
        // Maps the configured name to an AdMob size, e.g. "LARGE_BANNER" gives AdSize.LARGE_BANNER
        // and an unlisted name gives null. Only the AdMob call below receives this size.
        val size = when (banner.adSize) {
            "BANNER" -> AdSize.BANNER
            "MEDIUM_RECTANGLE" -> AdSize.MEDIUM_RECTANGLE
            "LARGE_BANNER" -> AdSize.LARGE_BANNER
            else -> null
        }

        // AdMob also receives the placement's collapsibleType; both managers get the shimmer
        // layout and colours used while the banner loads.
        val bannerAd = when (banner.adsType) {
            "admob" -> AdmobManager.getInstance()
                .loadBannerAds(
                    activity,
                    container,
                    idAds,
                    size,
                    callback,
                    banner.collapsibleType,
                    layoutShimmer, shimmerBaseColor, shimmerHighlightColor, idShowAds, banner.adsName
                )
            "max" -> MaxManager.getInstance()
                .loadBannerAds(
                    activity,
                    container,
                    idAds,
                    callback,
                    layoutShimmer, shimmerBaseColor, shimmerHighlightColor, idShowAds, banner.adsName
                )
            else -> return null
        }
        return bannerAd
    }

    /**
     * Loads an interstitial in the background through the chosen manager; results arrive only
     * through callback.
     */
    fun loadInterstitialAds(activity: Activity, idShowAds: String, callback: LoadAdsCallback? = null) {
        val adsStore = adsStore
        // checkAdsValid covers removal, consent, store and global status. The extra adsStore !=
        // null is needed to smart-cast the local copy.
        if (checkAdsValid(activity, "Interstitial", callback) && adsStore != null) {
            if (!adsStore.interstitials.status) {
                Log.d(TAG, "Interstitial onLoadFailed: status false")
                callback?.onLoadFailed("status false")
                return
            }
            val inter = adsStore.interstitials.values.filter {
                it.idShowAds == idShowAds
            }.let { status ->
                if (status.isNullOrEmpty()) {
                    Log.d(TAG, "Interstitial onLoadFailed: idShowAds error")
                    callback?.onLoadFailed("idShowAds error")
                    return
                }
                status.first()
            }
            if (!inter.status) {
                Log.d(TAG, "Interstitial onLoadFailed: status false")
                callback?.onLoadFailed("status false")
                return
            }
            val idAds = when (inter.adsType) {
                "admob" -> inter.idAds.idAdmob ?: return
                "max" -> inter.idAds.idMax ?: return
                else -> return
            }
            // The loading dialog defaults to true when the placement leaves dialogLoading unset;
            // the section default is not consulted here.
            when (inter.adsType) {
                "admob" -> AdmobManager.getInstance().loadInterstitialAds(activity, idAds, inter.adsName, callback, inter.dialogLoading ?: true)
                "max" -> MaxManager.getInstance().loadInterstitialAds(activity, idAds, callback, inter.dialogLoading ?: true)
            }
        }
    }

    /**
     * Loads one native ad into container and returns the manager's handle, or null when any check
     * fails. The AdMob path receives adOptions and the MAX path does not.
     */
    fun loadNativeAds(activity: Activity, container: FrameLayout?, idShowAds: String, adOptions: NativeAdOptions?, callback: LoadAdsCallback): NativeAds<*>? {
        val adsStore = adsStore
        if (checkAdsValid(activity, "Native", callback) && adsStore != null) {
            if (!adsStore.natives.status) {
                Log.d(TAG, "Native onLoadFailed: status false")
                callback.onLoadFailed("status false")
                return null
            }
            val native = adsStore.natives.values.filter {
                it.idShowAds == idShowAds
            }.let { status ->
                if (status.isNullOrEmpty()) {
                    Log.d(TAG, "Native onLoadFailed: idShowAds error")
                    callback.onLoadFailed("idShowAds error")
                    return null
                }
                status.first()
            }
            if (!native.status) {
                Log.d(TAG, "Native onLoadFailed: status false")
                callback.onLoadFailed("status false")
                return null
            }
            val adNative = when (native.adsType) {
                "admob" -> {
                    AdmobManager.getInstance().loadNativeAds(
                        activity, container, native, adOptions, callback, "Native"
                    )
                }
                "max" -> {
                    MaxManager.getInstance().loadNativeAds(
                        activity, container, callback, "Native", native
                    )
                }
                else -> return null
            }
            return adNative
        }
        return null
    }

    /**
     * Loads a rewarded ad in the background; results arrive only through callback.
     */
    fun loadRewardAds(activity: Activity, idShowAds: String, callback: LoadAdsCallback? = null) {
        ProxPurchase.getInstance()
        // Same ad-removal and consent gate as loadBannerAds, reporting a null reason.
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "Reward onLoadFailed: null")
            callback?.onLoadFailed(null)
            return
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "Reward onLoadFailed: adsStore null")
            callback?.onLoadFailed("adsStore null")
            return
        }
        if (!adsStore.status || !adsStore.rewards.status) {
            Log.d(TAG, "Reward onLoadFailed: status false")
            callback?.onLoadFailed("status false")
            return
        }
        val reward = adsStore.rewards.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "Reward onLoadFailed: idShowAds error")
                callback?.onLoadFailed("idShowAds error")
                return
            }
            status.first()
        }
        if (!reward.status) {
            Log.d(TAG, "Reward onLoadFailed: status false")
            callback?.onLoadFailed("status false")
            return
        }
        val idAds = when (reward.adsType) {
            "admob" -> reward.idAds.idAdmob ?: return
            "max" -> reward.idAds.idMax ?: return
            else -> return
        }
        // Only the MAX path receives a retry limit, taken from the placement or else from the
        // rewards section default.
        when (reward.adsType) {
            "admob" -> AdmobManager.getInstance().loadRewardAds(activity, idAds, callback, idShowAds, reward.adsName)
            "max" -> MaxManager.getInstance().loadRewardAds(activity, idAds, callback, reward.maxRetryAttempt ?: adsStore.rewards.maxRetryAttempt, "Reward", idShowAds)
        }
    }

    /**
     * Loads a rewarded interstitial. The MAX path reuses MaxManager.loadRewardAds and is told
     * apart only by the "RewardInterstitial" tag.
     */
    fun loadRewardInterstitialAds(activity: Activity, idShowAds: String, callback: LoadAdsCallback? = null) {
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "RewardInterstitial onLoadFailed: null")
            callback?.onLoadFailed(null)
            return
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "RewardInterstitial onLoadFailed: adsStore null")
            callback?.onLoadFailed("adsStore null")
            return
        }
        if (!adsStore.status || !adsStore.rewardInterstitials.status) {
            Log.d(TAG, "RewardInterstitial onLoadFailed: status false")
            callback?.onLoadFailed("status false")
            return
        }
        val reward = adsStore.rewardInterstitials.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "RewardInterstitial onLoadFailed: idShowAds error")
                callback?.onLoadFailed("idShowAds error")
                return
            }
            status.first()
        }
        if (!reward.status) {
            Log.d(TAG, "RewardInterstitial onLoadFailed: status false")
            callback?.onLoadFailed("status false")
            return
        }
        val idAds = when (reward.adsType) {
            "admob" -> reward.idAds.idAdmob ?: return
            "max" -> reward.idAds.idMax ?: return
            else -> return
        }
        when (reward.adsType) {
            "admob" -> AdmobManager.getInstance().loadRewardInterstitialAds(activity, idAds, reward.adsName, callback, idShowAds)
            "max" -> MaxManager.getInstance().loadRewardAds(activity, idAds, callback, reward.maxRetryAttempt ?: adsStore.rewardInterstitials.maxRetryAttempt, "RewardInterstitial", idShowAds)
        }
    }

    /**
     * Starts the splash ad and returns its handle, or null. There is no callback, so failures
     * before the manager call are only logged, and later progress reaches the caller through
     * onStateChange.
     */
    fun loadSplashAds(activity: Activity, splashType: String?, owner: LifecycleOwner, onStateChange: (InterstitialAds.Status) -> Unit): InterstitialAds<*>? {
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "I_Splash onLoadFailed: null")
            return null
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "I_Splash onLoadFailed: adsStore null")
            return null
        }
        if (!adsStore.status || !adsStore.splash.status) {
            Log.d(TAG, "I_Splash onLoadFailed: status false")
            return null
        }
        // The unit id depends on both network and type. Example: adsType "max", splashType null
        // and splash.type "inter" select splash.idInterAds.idMax. A splashType of "open" would
        // select idAppOpenAds.idMax instead.
        val idAds = when (adsStore.splash.adsType) {
            "admob" -> {
                when (splashType ?: adsStore.splash.type) {
                    "open" -> {
                        adsStore.splash.idAppOpenAds.idAdmob
                    }
                    else -> {
                        adsStore.splash.idInterAds.idAdmob
                    }
                }
            }
            "max" -> {
                when (splashType ?: adsStore.splash.type) {
                    "open" -> {
                        adsStore.splash.idAppOpenAds.idMax
                    }
                    else -> {
                        adsStore.splash.idInterAds.idMax
                    }
                }
            }
            else -> return null
        }
        // An id that is null or only whitespace counts as missing.
        if (idAds == null || idAds.trim().isEmpty()) {
            Log.d(TAG, "I_Splash onLoadFailed: idAds error")
            return null
        }
        // Only MAX receives splash.maxRetryAttempt; both receive the configured timeout and
        // loading-dialog flag.
        val splash = when (adsStore.splash.adsType) {
            "admob" -> AdmobManager.getInstance().loadSplashAds(activity, splashType ?: adsStore.splash.type, idAds, adsStore.splash.timeout, owner, onStateChange, "I_Splash", adsStore.splash.dialogLoading)
            "max" -> MaxManager.getInstance().loadSplashAds(activity, splashType ?: adsStore.splash.type, idAds, adsStore.splash.timeout, owner, onStateChange, adsStore.splash.maxRetryAttempt, "I_Splash", adsStore.splash.dialogLoading)
            else -> return null
        }
        return splash
    }

    /**
     * Removing this owner's earlier observers first keeps repeated calls from stacking callbacks.
     * Because LiveData replays its current value, onSuccess runs as soon as the owner is active if
     * loading was already enabled. Must be called on the main thread, as LiveData.observe
     * requires.
     */
    fun observeLoadAds(owner: LifecycleOwner, onSuccess: () -> Unit) {
        isReadyLoadAds.removeObservers(owner)
        isReadyLoadAds.observe(owner) { ready ->
            if (ready) {
                onSuccess()
            }
        }
    }

    /**
     * Same observer replacement as observeLoadAds, applied to the remote-config flag; must be
     * called on the main thread.
     */
    fun observeLoadRemoteConfig(owner: LifecycleOwner, onSuccess: () -> Unit) {
        isReadyLoadRemoteConfig.removeObservers(owner)
        isReadyLoadRemoteConfig.observe(owner) { ready ->
            if (ready) {
                onSuccess()
            }
        }
    }

    /**
     * Variant that can be called from any thread: it hops to Main before touching the LiveData and
     * returns the coroutine's Job.
     */
    fun observeLoadRemoteConfig(owner: LifecycleOwner, context: Context, onSuccess: () -> Unit): Job {
        return launch {
            // LiveData observers must be registered on the main thread
            withContext(Dispatchers.Main) {
                isReadyLoadRemoteConfig.removeObservers(owner)
                isReadyLoadRemoteConfig.observe(owner) { ready ->
                    if (ready) {
                        onSuccess()
                    }
                }
            }
        }
    }

    /**
     * Drops every observer this owner registered on the load-ready flag.
     */
    fun removeObserversLoadAds(owner: LifecycleOwner) {
        isReadyLoadAds.removeObservers(owner)
    }

    /**
     * Resolves the placement's unit id the same way the load methods do and asks that manager to
     * drop the owner's observers for it. Status flags are not checked, and a missing store,
     * placement or id makes it return silently.
     */
    fun removeObserversLoadInterstitialAds(idShowAds: String, owner: LifecycleOwner) {
        val adsStore = adsStore ?: return
        val inter = adsStore.interstitials.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) return
            status.first()
        }
        val idAds = when (inter.adsType) {
            "admob" -> inter.idAds.idAdmob ?: return
            "max" -> inter.idAds.idMax ?: return
            else -> return
        }
        when (inter.adsType) {
            "admob" -> AdmobManager.getInstance().removeObserversLoadAds(idAds, owner)
            "max" -> MaxManager.getInstance().removeObserversLoadAds(idAds, owner)
        }
    }

    /**
     * Same id resolution and observer removal as removeObserversLoadInterstitialAds, applied to
     * the reward placements.
     */
    fun removeObserversLoadRewardAds(idShowAds: String, owner: LifecycleOwner) {
        val adsStore = adsStore ?: return
        val reward = adsStore.rewards.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) return
            status.first()
        }
        val idAds = when (reward.adsType) {
            "admob" -> reward.idAds.idAdmob ?: return
            "max" -> reward.idAds.idMax ?: return
            else -> return
        }
        when (reward.adsType) {
            "admob" -> AdmobManager.getInstance().removeObserversLoadAds(idAds, owner)
            "max" -> MaxManager.getInstance().removeObserversLoadAds(idAds, owner)
        }
    }

    /**
     * Same id resolution and observer removal as removeObserversLoadInterstitialAds, applied to
     * the reward-interstitial placements.
     */
    fun removeObserversLoadRewardInterstitialAds(idShowAds: String, owner: LifecycleOwner) {
        val adsStore = adsStore ?: return
        val reward = adsStore.rewardInterstitials.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) return
            status.first()
        }
        val idAds = when (reward.adsType) {
            "admob" -> reward.idAds.idAdmob ?: return
            "max" -> reward.idAds.idMax ?: return
            else -> return
        }
        when (reward.adsType) {
            "admob" -> AdmobManager.getInstance().removeObserversLoadAds(idAds, owner)
            "max" -> MaxManager.getInstance().removeObserversLoadAds(idAds, owner)
        }
    }

    /**
     * Records the ads type and then initialises AdMob followed by MAX. Unlike initAds, it sets no
     * network consent flags and does not raise isReadyLoadAds.
     */
    fun setAdsType(context: Context, @AdsType adsType: String, getDeviceID: List<String>, onSuccess: () -> Unit) {
        isAdsType = adsType
        AdmobManager.getInstance().init(context) {
            MaxManager.getInstance().init(context, getDeviceID) {
                onSuccess()
            }
        }
    }

    /**
     * showInterstitialAds reads this value but never writes it, so the time gate measures from
     * whatever moment the caller last recorded.
     */
    fun setLastInterstitialTimeClick(lastInterstitialTimeClick: Long) {
        this.lastInterstitialTimeClick = lastInterstitialTimeClick
    }

    /**
     * The value is read when load's delayed coroutine starts waiting, so it affects remote-config
     * completions that happen after this call.
     */
    fun setTimeoutLoadData(timeout: Long) {
        timeDelayLoadData = timeout
    }

    /**
     * Runs the usual gate and then limits how often the interstitial appears. It uses the per-key
     * counter in numberClick, where countClick says how often a show is attempted, and the gap
     * since lastInterstitialTimeClick against timeoutClick.
     */
    fun showInterstitialAds(activity: Activity, idShowAds: String, callback: ShowAdsCallback) {
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "Interstitial onShowFailed: null")
            callback.onShowFailed(null)
            return
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "Interstitial onShowFailed: adsStore null")
            callback.onShowFailed("adsStore null")
            return
        }
        if (!adsStore.status || !adsStore.interstitials.status) {
            Log.d(TAG, "Interstitial onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }
        val inter = adsStore.interstitials.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "Interstitial onShowFailed: idShowAds error")
                callback.onShowFailed("idShowAds error")
                return
            }
            status.first()
        }
        if (!inter.status) {
            Log.d(TAG, "Interstitial onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }
        val idAds = when (inter.adsType) {
            "admob" -> inter.idAds.idAdmob ?: return
            "max" -> inter.idAds.idMax ?: return
            else -> return
        }
        // Placement values override the section defaults; each is read separately, so a placement
        // may override just one of them.
        val countClick = inter.countClick ?: adsStore.interstitials.countClick
        val timeoutClick = inter.timeoutClick ?: adsStore.interstitials.timeoutClick
        // Interstitials without their own click settings share one click counter
        val idCountClickAll = if (inter.countClick == null && inter.timeoutClick == null) {
            "ID_COUNT_CLICK_ALL_INTERSTITIALS"
        } else {
            // A placement with its own click settings counts separately under its idShowAds; a
            // null idShowAds ends the call without a callback.
            inter.idShowAds ?: return
        }
        // The counter starts negative so the first clicks are skipped as delay
        if (numberClick[idCountClickAll] == null) {
            // Example: delayCountClick 2 and countClick 3 start the counter at -2. Calls 1 and 2
            // fail as delay, call 3 (counter 0) tries to show, calls 4 and 5 fail on count, and
            // call 6 (counter 3) tries again.
            numberClick[idCountClickAll] = 0 - (inter.delayCountClick ?: adsStore.interstitials.delayCountClick)
        }
        // A non-negative counter means the delay clicks are used up.
        if (numberClick[idCountClickAll]!! >= 0) {
            if (numberClick[idCountClickAll]!! % countClick == 0) {
                val timeClick = System.currentTimeMillis() - lastInterstitialTimeClick
                // A negative gap, which happens when the clock is earlier than the stored time, is
                // let through just like an expired timeout.
                if (timeClick >= timeoutClick || timeClick < 0L) {
                    val isAdReady = when (inter.adsType) {
                        "admob" -> AdmobManager.getInstance().showInterstitialAds(activity, idAds, inter.adsName, callback, inter.autoReload ?: adsStore.interstitials.autoReload, inter.dialogLoading ?: adsStore.interstitials.dialogLoading, "Interstitial", idShowAds)
                        "max" -> MaxManager.getInstance().showInterstitialAds(activity, idAds, callback, inter.autoReload ?: adsStore.interstitials.autoReload, inter.dialogLoading ?: adsStore.interstitials.dialogLoading, "Interstitial", idShowAds)
                        else -> return
                    }
                    // The counter advances only when the manager reports the ad was ready. If it
                    // was not ready, the counter stays on the multiple and the next call tries to
                    // show again.
                    if (isAdReady) {
                        numberClick[idCountClickAll]!!.let { numberClick[idCountClickAll] = it.plus(1) }
                    }
                } else {
                    val log = "Don't show ads because time between last 2 clicks is $timeClick ($timeoutClick)"
                    // The counter still advances when the gap is too short, so the next attempt
                    // waits a full cycle. Example: counter 3 with countClick 3 becomes 4, and the
                    // next show is attempted at 6.
                    numberClick[idCountClickAll]!!.let { numberClick[idCountClickAll] = it.plus(1) }
                    Log.d(TAG, "Interstitial $log")
                    callback.onShowFailed(log)
                }
            } else {
                val log = "Don't show ads because the number of clicks is ${numberClick[idCountClickAll]} ($countClick)"
                numberClick[idCountClickAll]!!.let { numberClick[idCountClickAll] = it.plus(1) }
                Log.d(TAG, "Interstitial onShowFailed: $log")
                callback.onShowFailed(log)
            }
        } else {
            // The message reports the remaining delay clicks, e.g. a counter of -2 gives 2.
            val log = "Don't show ads because the delay clicks is ${0 - numberClick[idCountClickAll]!!} ($countClick)"
            numberClick[idCountClickAll]!!.let { numberClick[idCountClickAll] = it.plus(1) }
            Log.d(TAG, "Interstitial onShowFailed: $log")
            callback.onShowFailed(log)
        }
    }

    /**
     * Passes container, idShowAds and index to the chosen manager; nothing is loaded here. There
     * is no callback, so every failure is only logged.
     */
    fun showNativeAds(activity: Activity, container: FrameLayout, idShowAds: String, index: Int) {
        val tagAds = "Native $idShowAds-$index"
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "$tagAds onShowFailed: null")
            return
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "$tagAds onLoadFailed: adsStore null")
            return
        }
        if (!adsStore.status || !adsStore.natives.status) {
            Log.d(TAG, "$tagAds onLoadFailed: status false")
            return
        }
        val native = adsStore.natives.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "$tagAds onLoadFailed: idShowAds error")
                return
            }
            status.first()
        }
        if (!native.status) {
            Log.d(TAG, "$tagAds onLoadFailed: status false")
            return
        }
        when (native.adsType) {
            "admob" -> {
                AdmobManager.getInstance().showNativeAds(container, idShowAds, index)
            }
            "max" -> {
                MaxManager.getInstance().showNativeAds(container, idShowAds, index)
            }
            else -> return
        }
    }

    /**
     * Shows a rewarded ad. autoReload, maxRetryAttempt and dialogLoading each come from the
     * placement when set and otherwise from the rewards section. Both networks receive the same
     * three values.
     */
    fun showRewardAds(activity: Activity, idShowAds: String, callback: ShowAdsCallback) {
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "Reward onShowFailed: null")
            callback.onShowFailed(null)
            return
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "Reward onShowFailed: adsStore null")
            callback.onShowFailed("adsStore null")
            return
        }
        if (!adsStore.status || !adsStore.rewards.status) {
            Log.d(TAG, "Reward onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }
        val reward = adsStore.rewards.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "Reward onShowFailed: idShowAds error")
                callback.onShowFailed("idShowAds error")
                return
            }
            status.first()
        }
        if (!reward.status) {
            Log.d(TAG, "Reward onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }
        val idAds = when (reward.adsType) {
            "admob" -> reward.idAds.idAdmob ?: return
            "max" -> reward.idAds.idMax ?: return
            else -> return
        }
        when (reward.adsType) {
            "admob" -> {
                AdmobManager.getInstance().showRewardAds(
                    activity, idAds, callback, reward.autoReload
                        ?: adsStore.rewards.autoReload, reward.maxRetryAttempt
                        ?: adsStore.rewards.maxRetryAttempt, reward.dialogLoading
                        ?: adsStore.rewards.dialogLoading, "Reward", idShowAds, reward.adsName
                )
            }
            "max" -> {
                MaxManager.getInstance().showRewardAds(
                    activity, idAds, callback, reward.autoReload
                        ?: adsStore.rewards.autoReload, reward.maxRetryAttempt
                        ?: adsStore.rewards.maxRetryAttempt, reward.dialogLoading
                        ?: adsStore.rewards.dialogLoading, "Reward", idShowAds
                )
            }
        }
    }

    /**
     * Shows a rewarded interstitial. The AdMob path receives adCountDownTimer and no
     * dialogLoading. The MAX path reuses MaxManager.showRewardAds with dialogLoading and no
     * countdown.
     */
    fun showRewardInterstitialAds(activity: Activity, idShowAds: String, adCountDownTimer: Long, callback: ShowAdsCallback) {
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "RewardInterstitial onShowFailed: null")
            callback.onShowFailed(null)
            return
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "RewardInterstitial onShowFailed: adsStore null")
            callback.onShowFailed("adsStore null")
            return
        }
        if (!adsStore.status || !adsStore.rewardInterstitials.status) {
            Log.d(TAG, "RewardInterstitial onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }
        val reward = adsStore.rewardInterstitials.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "RewardInterstitial onShowFailed: idShowAds error")
                callback.onShowFailed("idShowAds error")
                return
            }
            status.first()
        }
        if (!reward.status) {
            Log.d(TAG, "RewardInterstitial onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }
        val idAds = when (reward.adsType) {
            "admob" -> reward.idAds.idAdmob ?: return
            "max" -> reward.idAds.idMax ?: return
            else -> return
        }
        when (reward.adsType) {
            "admob" -> {
                AdmobManager.getInstance().showRewardInterstitialAds(
                    activity, idAds, reward.adsName, adCountDownTimer, callback, reward.autoReload
                        ?: adsStore.rewardInterstitials.autoReload, reward.maxRetryAttempt
                        ?: adsStore.rewardInterstitials.maxRetryAttempt, "RewardInterstitial", idShowAds
                )
            }
            "max" -> {
                MaxManager.getInstance().showRewardAds(
                    activity, idAds, callback, reward.autoReload
                        ?: adsStore.rewardInterstitials.autoReload, reward.maxRetryAttempt
                        ?: adsStore.rewardInterstitials.maxRetryAttempt, reward.dialogLoading
                        ?: adsStore.rewardInterstitials.dialogLoading, "RewardInterstitial", idShowAds
                )
            }
        }
    }

    /**
     * Resolves the splash unit id exactly as loadSplashAds does, but reports every failure through
     * callback. It then shows the ad through the chosen manager with a wrapped callback.
     */
    fun showSplashAds(activity: Activity, splashType: String?, callback: ShowAdsCallback) {
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "I_Splash onShowFailed: null")
            callback.onShowFailed(null)
            return
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "I_Splash onShowFailed: adsStore null")
            callback.onShowFailed("adsStore null")
            return
        }
        if (!adsStore.status || !adsStore.splash.status) {
            Log.d(TAG, "I_Splash onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }
        // An adsType other than "admob" or "max" returns here without calling callback, which is
        // also why the dispatch below needs no else branch.
        val idAds = when (adsStore.splash.adsType) {
            "admob" -> {
                when (splashType ?: adsStore.splash.type) {
                    "open" -> {
                        adsStore.splash.idAppOpenAds.idAdmob
                    }
                    else -> {
                        adsStore.splash.idInterAds.idAdmob
                    }
                }
            }
            "max" -> {
                when (splashType ?: adsStore.splash.type) {
                    "open" -> {
                        adsStore.splash.idAppOpenAds.idMax
                    }
                    else -> {
                        adsStore.splash.idInterAds.idMax
                    }
                }
            }
            else -> return
        }
        if (idAds == null || idAds.trim().isEmpty()) {
            Log.d(TAG, "I_Splash onShowFailed: idAds error")
            callback.onShowFailed("idAds error")
            return
        }
        // Reference time for the elapsed milliseconds logged when showing fails.
        val currentTimeMillis = System.currentTimeMillis()
        // Wraps the caller's callback for the splash flow, started at currentTimeMillis
        val splashShowAdsCallback = object : ShowAdsCallback() {
            // Relays each event to callback; a failure's log adds the time since showSplashAds
            // was called.
            override fun onShowSuccess() = callback.onShowSuccess()

            override fun onAdClosed() = callback.onAdClosed()

            override fun onShowFailed(message: String?) {
                Log.d(TAG, "I_Splash onShowFailed after ${System.currentTimeMillis() - currentTimeMillis} ms")
                callback.onShowFailed(message)
            }
        }
        // Both managers receive the same timeout, retry limit and dialog flag taken from the
        // splash section.
        when (adsStore.splash.adsType) {
            "admob" -> {
                AdmobManager.getInstance().showSplashAds(
                    activity, splashType ?: adsStore.splash.type, idAds,
                    adsStore.splash.timeout, splashShowAdsCallback, adsStore.splash.maxRetryAttempt, adsStore.splash.dialogLoading, "I_Splash"
                )
            }
            "max" -> {
                MaxManager.getInstance().showSplashAds(
                    activity, splashType ?: adsStore.splash.type, idAds,
                    adsStore.splash.timeout, splashShowAdsCallback, adsStore.splash.maxRetryAttempt, adsStore.splash.dialogLoading, "I_Splash"
                )
            }
        }
    }

    /**
     * Preloads quantity native ads for idShowAds without attaching them to a view. showNativeAds
     * later passes a container and index for them to the manager. callback is passed to
     * AdmobManager only.
     */
    fun loadNativeAds(activity: Activity, idShowAds: String, adOptions: NativeAdOptions?, quantity: Int, callback: LoadAdsCallback? = null) {
        val tagAds = "Native $idShowAds"
        val adsStore = adsStore
        if (checkAdsValid(activity, tagAds, callback) && adsStore != null) {
            // Repeats the global status check that checkAdsValid already made and adds the native
            // section flag.
            if (!adsStore.status || !adsStore.natives.status) {
                Log.d(TAG, "$tagAds onLoadFailed: status false")
                callback?.onLoadFailed("status false")
                return
            }
            val native = adsStore.natives.values.filter {
                it.idShowAds == idShowAds
            }.let { status ->
                if (status.isNullOrEmpty()) {
                    Log.d(TAG, "$tagAds onLoadFailed: idShowAds error")
                    callback?.onLoadFailed("idShowAds error")
                    return
                }
                status.first()
            }
            if (!native.status) {
                Log.d(TAG, "$tagAds onLoadFailed: status false")
                callback?.onLoadFailed("status false")
                return
            }
            when (native.adsType) {
                "admob" -> {
                    AdmobManager.getInstance().loadNativeAds(activity, adOptions, quantity, tagAds, native, callback)
                }
                "max" -> {
                    MaxManager.getInstance().loadNativeAds(activity, quantity, tagAds, native)
                }
            }
        }
    }

    /**
     * Handle-returning variant of loadRewardAds: progress reaches the caller through
     * onStateChange. Every check failure returns null and is only logged.
     */
    fun loadRewardAds(activity: Activity, idShowAds: String, owner: LifecycleOwner, onStateChange: (InterstitialAds.Status) -> Unit): InterstitialAds<*>? {
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "Reward onLoadFailed: null")
            return null
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "Reward onLoadFailed: adsStore null")
            return null
        }
        if (!adsStore.status || !adsStore.rewards.status) {
            Log.d(TAG, "Reward onLoadFailed: status false")
            return null
        }
        val reward = adsStore.rewards.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "Reward onLoadFailed: idShowAds error")
                return null
            }
            status.first()
        }
        if (!reward.status) {
            Log.d(TAG, "Reward onLoadFailed: status false")
            return null
        }
        val idAds = when (reward.adsType) {
            "admob" -> reward.idAds.idAdmob ?: return null
            "max" -> reward.idAds.idMax ?: return null
            else -> return null
        }
        // Only the MAX path receives a retry limit, taken from the placement or else from the
        // rewards section default.
        val ads = when (reward.adsType) {
            "admob" -> AdmobManager.getInstance().loadRewardAds(activity, idAds, owner, onStateChange, idShowAds, reward.adsName)
            "max" -> MaxManager.getInstance().loadRewardAds(activity, idAds, owner, onStateChange, reward.maxRetryAttempt ?: adsStore.rewards.maxRetryAttempt, idShowAds)
            else -> null
        }
        return ads
    }

    /**
     * Handle-returning variant of loadRewardInterstitialAds. The MAX path reuses
     * MaxManager.loadRewardAds, and failures before the manager call return null after logging.
     */
    fun loadRewardInterstitialAds(activity: Activity, idShowAds: String, owner: LifecycleOwner, onStateChange: (InterstitialAds.Status) -> Unit): InterstitialAds<*>? {
        ProxPurchase.getInstance()
        if (ProxPurchase.isRemoveAds() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d(TAG, "RewardInterstitial onLoadFailed: null")
            return null
        }
        val adsStore = adsStore
        if (adsStore == null) {
            Log.d(TAG, "RewardInterstitial onLoadFailed: adsStore null")
            return null
        }
        if (!adsStore.status || !adsStore.rewardInterstitials.status) {
            Log.d(TAG, "RewardInterstitial onLoadFailed: status false")
            return null
        }
        val reward = adsStore.rewardInterstitials.values.filter {
            it.idShowAds == idShowAds
        }.let { status ->
            if (status.isNullOrEmpty()) {
                Log.d(TAG, "RewardInterstitial onLoadFailed: idShowAds error")
                return null
            }
            status.first()
        }
        if (!reward.status) {
            Log.d(TAG, "RewardInterstitial onLoadFailed: status false")
            return null
        }
        val idAds = when (reward.adsType) {
            "admob" -> reward.idAds.idAdmob ?: return null
            "max" -> reward.idAds.idMax ?: return null
            else -> return null
        }
        val ads = when (reward.adsType) {
            "admob" -> AdmobManager.getInstance().loadRewardInterstitialAds(activity, idAds, reward.adsName, owner, onStateChange, idShowAds)
            "max" -> MaxManager.getInstance().loadRewardAds(activity, idAds, owner, onStateChange, reward.maxRetryAttempt ?: adsStore.rewardInterstitials.maxRetryAttempt, idShowAds)
            else -> null
        }
        return ads
    }
}
