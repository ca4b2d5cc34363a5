/*
 * Manages one app-open full-screen ad for the whole process, loaded through either AdMob or
 * AppLovin MAX depending on the adsType in AdsManager's config. registerLifecycle must run first:
 * it stores the Application, creates the disable list and hooks both the per-activity callbacks
 * and the process lifecycle. The activity callbacks track which activity is in front, and each
 * process ON_START runs a chain of gates in onStart before showAds either shows the cached ad or
 * starts loading one. Load callbacks fill appOpenAd or maxAppOpenAd, and dismiss or failure
 * callbacks clear it and request the next one at once.
 */
package com.google.ads.pro.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.telnemex.ConsentManager
import com.google.ads.pro.application.dialog.AppOpenDialogFragment
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ironsource.mediationsdk.IronSource
import com.brinedor.proxpurchase.billing.ProxPurchase
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Acts as both a process LifecycleObserver and an ActivityLifecycleCallbacks, so one object sees
 * app-wide foreground transitions and the individual activity on top; obtain it only through
 * instance, because the constructor is private.
 */
class AppOpenAdsManager private constructor() : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * AdMob ad held between load and show; cleared on dismissal or failed show, and treated as
     * expired four hours after loadTime.
     */
    var appOpenAd: AppOpenAd? = null

    /**
     * Switched by disableOpenAds and enableOpenAds; it is checked only at show time, so loads
     * still run while it is false.
     */
    private var openAdsEnable: Boolean = true

    /**
     * showAds refuses to show while this is true; it is set around a load request and cleared on
     * success or final failure.
     */
    var isLoadingAd = false
    /**
     * Set by the show callbacks; while it is true, onActivityStarted stops replacing
     * currentActivity.
     */
    var isShowingAd = false

    /**
     * Most recently started activity, used as the context for AdMob loading and showing and for
     * the disable-list lookup.
     */
    private var currentActivity: Activity? = null
    /**
     * Same activity when it is an AppCompatActivity; its supportFragmentManager hosts the dialog
     * fragment shown with the AdMob ad.
     */
    private var currentActivityDialog: AppCompatActivity? = null
    var application: Application? = null

    /**
     * Null until registerLifecycle runs; the register, remove and lookup methods dereference it
     * with !!, so they throw if called earlier.
     */
    private var disableOpenAdsList: MutableList<Class<*>>? = null

    private var appOpenDialogFragment: AppOpenDialogFragment? = null

    /**
     * Ad unit id shared by both networks; both load methods return early while it is null or
     * empty.
     */
    var adId: String? = null
    var maxAppOpenAd: MaxAppOpenAd? = null

    /**
     * Wall-clock ms when the AdMob ad finished loading; the local loadTime inside each load method
     * is a separate value used only for the timing log.
     */
    private var loadTime: Long = 0
    var retryAttempt = 0.0
    private var admobOpenAdsCallback: AdmobOpenAdsCallback? = null

    /**
     * Created lazily once, so every AdMob ad that loads reuses the same callback object.
     */
    fun getAdmobOpenAdsCallback(): AdmobOpenAdsCallback {
        if (admobOpenAdsCallback == null) {
            admobOpenAdsCallback = AdmobOpenAdsCallback()
        }
        return admobOpenAdsCallback!!
    }

    /**
     * Matches only the exact registered Class, not subclasses, because contains compares Class
     * objects; requires both the list and currentActivity to be non-null.
     */
    private fun inDisableOpenAdsList(): Boolean {
        return disableOpenAdsList!!.contains(currentActivity!!.javaClass)
    }



    /**
     * Example: an AdMob ad loaded 3h59m ago counts as available, one loaded 4h ago does not. MAX
     * ads have no age limit here, and a null config or unknown adsType gives false.
     */
    private fun isAdAvailable(): Boolean {
        return when (AdsManager.isAdsStore()?.appOpen?.adsType) {
            "admob" -> {
                appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
            }

            "max" -> {
                maxAppOpenAd != null
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Requests a new AdMob app-open ad with the current activity as context. A null config allows
     * the request; a config whose status or appOpen.status is false stops it.
     */
    internal fun loadOpenAdsAdmob() {
        if (currentActivity == null) {
            return
        }
        if (adId.isNullOrEmpty()) {
            return
        }
        retryAttempt = 0.0
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        Log.d(TAG, "AppOpenAds loadAds")
        val adsStore = AdsManager.isAdsStore()
        if (adsStore != null) {
            if (!adsStore.status) {
                return
            }
        }
        if (adsStore != null) {
            if (adsStore.appOpen?.status == false) {
                return
            }
        }
        val loadTime = System.currentTimeMillis()

        AppOpenAd.load(currentActivity!!, adId!!, request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    val timeLoad = System.currentTimeMillis()
                    Log.d("TAG", "logFirebaseEvent: TimeLoadDOne ${timeLoad - loadTime}")

                    Log.d(TAG, "AppOpenAds onAdLoaded: ${ad.responseInfo.mediationAdapterClassName}")
                    // Attaching the shared callback before the ad is stored lets show and dismiss
                    // events update this manager's flags.
                    ad.fullScreenContentCallback = getAdmobOpenAdsCallback()
                    // Revenue is reported with the mediation adapter class name as the source
                    // network.
                    ad.onPaidEventListener = OnPaidEventListener{ adValue ->
                        Log.d(TAG, "AppOpenAds onPaidEvent")
                        LogPaidEvent.log(
                            application!!,
                            adValue,
                            ad.responseInfo.mediationAdapterClassName.toString(),
                            adId!!
                        )
                    }
                    appOpenAd = ad
                    isLoadingAd = false
                    retryAttempt = 0.0
                    // Uses Date().time, the same clock wasLoadTimeLessThanNHoursAgo reads, which
                    // starts the four-hour validity window.
                    this@AppOpenAdsManager.loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "AppOpenAds onAdFailedToLoad: ${loadAdError.message}")
                    if (retryAttempt < 0.0) {
                        retryAttempt++
                        val delayMillis =
                            TimeUnit.SECONDS.toMillis(3.0.pow(retryAttempt.coerceAtMost(6.0)).toLong())
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({ this@AppOpenAdsManager.loadOpenAdsAdmob() }, delayMillis)
                    } else {
                        // Ends this load attempt and clears the loading flag, so a later showAds
                        // can start a new request.
                        retryAttempt = 0.0
                        isLoadingAd = false
                    }
                }
            })
    }

    /**
     * MAX counterpart that uses the Application as context, so it needs no started activity. A
     * fresh MaxAppOpenAd is built per call and becomes maxAppOpenAd only once it reports loaded,
     * so a pending load never replaces a ready ad.
     */
    internal fun loadOpenAdsMax() {
        if (application == null) {
            return
        }
        if (adId.isNullOrEmpty()) {
            return
        }
        val adsStore = AdsManager.isAdsStore()
        if (adsStore != null) {
            if (!adsStore.status) {
                return
            }
        }
        if (adsStore != null) {
            if (adsStore.appOpen?.status == false) {
                return
            }
        }

        val newMaxAppOpenAd = MaxAppOpenAd(adId!!, application!!)

        // MAX revenue is logged with the fixed label AppOpen instead of a network name.
        newMaxAppOpenAd.setRevenueListener {
            Log.d(TAG, "AppOpenAds onPaidEvent")
            LogPaidEvent.log(application!!, it, "AppOpen")
        }

        val loadTime = System.currentTimeMillis()
        newMaxAppOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                val timeLoad = System.currentTimeMillis()
                Log.d("TAG", "logFirebaseEvent: TimeLoadDOne ${timeLoad - loadTime}")
                Log.d(TAG, "AppOpenAds onAdLoaded ${ad.networkName}")
                maxAppOpenAd = newMaxAppOpenAd
                retryAttempt = 0.0
                isLoadingAd = false
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d(TAG, "AppOpenAds onAdLoadFailed: ${error.message}")
                if (retryAttempt < 0.0) {
                    retryAttempt++
                    val delayMillis =
                        TimeUnit.SECONDS.toMillis(3.0.pow(retryAttempt.coerceAtMost(6.0)).toLong())
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ this@AppOpenAdsManager.loadOpenAdsMax() }, delayMillis)
                } else {
                    retryAttempt = 0.0
                    isLoadingAd = false
                }
            }

            // Display and hide events arrive on this same listener, so it drives both the loading
            // and the showing state for MAX.
            override fun onAdDisplayed(ad: MaxAd) {
                Log.d(TAG, "AppOpenAds onAdDisplayed")
                isShowingAd = true
            }

            // After hiding, the ad is dropped and a replacement load starts immediately.
            override fun onAdHidden(ad: MaxAd) {
                Log.d(TAG, "AppOpenAds onAdHidden")
                maxAppOpenAd = null
                isShowingAd = false
                loadOpenAdsMax()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d(TAG, "AppOpenAds onAdClicked")
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.d(TAG, "AppOpenAds onAdDisplayFailed: ${error.message}")
                maxAppOpenAd = null
                isShowingAd = false
                loadOpenAdsMax()
            }
        })
        Log.d(TAG, "AppOpenAds loadAds")
        newMaxAppOpenAd.loadAd()
        // Flags are set after loadAd is called; the load callbacks clear isLoadingAd again.
        retryAttempt = 0.0
        isLoadingAd = true
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private fun showAds() {
        // If the app open ad is already showing, do not show the ad again.
        if (isLoadingAd) {
            Log.d(TAG,"AppOpenAds cannot show because ads are being loading")
            return
        }
        if (isShowingAd) {
            Log.d(TAG,"AppOpenAds cannot show because ads are being showing")
            return
        }
        // If the app open ad is not available yet, load the ad.
        when (AdsManager.isAdsStore()?.appOpen?.adsType) {
            "admob" -> {
                // An available AdMob ad is shown only when an activity is known, its class is not
                // disabled and openAdsEnable is true; if any of these fails, nothing happens and
                // no load starts.
                if (isAdAvailable()) {
                    if (currentActivity == null) {
                        return
                    }
                    if (inDisableOpenAdsList()) {
                        return
                    }
                    if (!openAdsEnable) {
                        return
                    }
                    appOpenAd!!.show(currentActivity!!)
                } else {
                    // No usable ad, so one is requested now for a later return to the foreground.
                    Log.d(TAG,"AppOpenAds cannot show because ads have just started loading")
                    loadOpenAdsAdmob()
                }
            }
            "max" -> {
                // showAd is called only when isReady; a loaded but unready ad is kept for the next
                // attempt.
                if (isAdAvailable()) {
                    if (application == null) {
                        return
                    }
                    if (inDisableOpenAdsList()) {
                        return
                    }
                    if (!openAdsEnable) {
                        return
                    }
                    if (maxAppOpenAd!!.isReady) {
                        maxAppOpenAd!!.showAd()
                    }
                } else {
                    Log.d(TAG,"AppOpenAds cannot show because ads have just started loading")
                    loadOpenAdsMax()
                }
            }
            else -> {
                // A missing or other adsType falls back to AdMob calls, but isAdAvailable returns
                // false for such types, so this branch only ever starts a load.
                if (isAdAvailable()) {
                    if (currentActivity == null) {
                        return
                    }
                    if (inDisableOpenAdsList()) {
                        return
                    }
                    if (!openAdsEnable) {
                        return
                    }
                    appOpenAd!!.show(currentActivity!!)
                } else {
                    Log.d(TAG,"AppOpenAds cannot show because ads have just started loading")
                    loadOpenAdsAdmob()
                }
            }
        }

    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: numHours 4 gives a limit of 14,400,000 ms; with loadTime still 0 the difference
        // is huge, so the result is false.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Gates run in order and the first one that fails stops the show: ads removed by purchase,
        // no registration, no known activity, consent, then the other-ad flags.
        if (ProxPurchase.getInstance().isRemoveAds()) {
            Log.d(TAG,"AppOpenAds cannot show because ProxPurchase.getInstance().isRemoveAds ")
            return
        }
        if (application == null) {
            Log.d(TAG,"AppOpenAds cannot show because application is null")
            return
        }
        if (currentActivity == null) {
            Log.d(TAG,"AppOpenAds cannot show because currentActivity is null")
            return
        }
        // Consent blocks the ad only when ConsentManager says ads cannot be shown and the user
        // also falls under GDPR.
        if (!ConsentManager(currentActivity!!).canShowAds(currentActivity!!))  {
            if (ConsentManager(currentActivity!!).isGDPR(currentActivity!!)) {
                Log.d(TAG,"AppOpenAds cannot show because CMP")
                return
            }
        }
        // This flag is consumed here: it skips one foreground after a click on another ad, then
        // clears so the next return can show.
        if (isAdOtherClicked) {
            Log.d(TAG,"AppOpenAds cannot show because isAdOtherClicked is true")
            isAdOtherClicked = false
            return
        }
        // Unlike the click flag, this one is not cleared here, so it blocks every start until
        // other code resets it.
        if (isAdOtherShowFullScreen) {
            Log.d(TAG,"AppOpenAds cannot show because isAdOtherShowFullScreen is true")
            return
        }
        showAds()
    }

    /**
     * Call only after registerLifecycle; each call adds an entry, so a class added twice needs two
     * removes.
     */
    fun registerDisableOpenAdsAt(cls: Class<*>) {
        disableOpenAdsList!!.add(cls)
    }

    fun removeDisableOpenAdsAt(cls: Class<*>) {
        disableOpenAdsList!!.remove(cls)
    }

    /**
     * Must run before any other method; calling it again replaces the disable list with an empty
     * one, dropping the registered classes.
     */
    fun registerLifecycle(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
        disableOpenAdsList = ArrayList()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenDialogFragment = AppOpenDialogFragment()
    }

    /**
     * Setting the id also runs onStart, so a show or load attempt happens right away if the gates
     * allow it.
     */
    fun setOpenAdsId(adId: String?) {
        this.adId = adId
        onStart()
    }

    /** Application.ActivityLifecycleCallbacks implementation */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("activitylifecycle", "onActivityCreated: $activity")
    }

    /**
     * Skipped while an ad is showing, so an activity started during the ad does not become the
     * host.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) {
            currentActivity = activity
            if (currentActivity is AppCompatActivity) {
                currentActivityDialog = currentActivity as AppCompatActivity
            }
        }
        Log.d("activitylifecycle", "onActivityStarted: $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        // IronSource is told about resume and pause only when the app-open type is admob.
        if (AdsManager.isAdsStore()?.appOpen?.adsType=="admob") {
            IronSource.onResume(activity)
        }
        Log.d("activitylifecycle", "onActivityResumed: $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("activitylifecycle", "onActivityStopped: $activity")
    }

    override fun onActivityPaused(activity: Activity) {
        if (AdsManager.isAdsStore()?.appOpen?.adsType=="admob") {
            IronSource.onPause(activity)
        }
        Log.d("activitylifecycle", "onActivityPaused: $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("activitylifecycle", "onActivitySaveInstanceState: $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("activitylifecycle", "onActivityDestroyed: $activity")
    }



    companion object {
        private const val TAG = "AdsManager"

        /**
         * Process-wide flags, written outside this class, that suppress the app-open ad after a
         * click on another ad or while another full-screen ad is up.
         */
        var isAdOtherClicked = false
        var isAdOtherShowFullScreen = false

        /**
         * The lint suppression is needed because the singleton keeps references to activities and
         * the Application.
         */
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var sharedInstance: AppOpenAdsManager? = null
        /**
         * Created lazily under the class lock on first access and reused after that.
         */
        @JvmStatic
        val instance: AppOpenAdsManager
            get() {
                synchronized(AppOpenAdsManager::class.java) {
                    if (sharedInstance == null) {
                        synchronized(AppOpenAdsManager::class.java) {
                            sharedInstance = AppOpenAdsManager()
                        }
                    }
                }
                return sharedInstance!!
            }
    }

    /**
     * Blocks only showing; loads keep running while disabled.
     */
    fun disableOpenAds() {
        this.openAdsEnable = false
    }
    /**
     * Re-enabling is refused when the config turns ads or app-open ads off; a null config allows
     * it.
     */
    fun enableOpenAds() {
        val adsStore = AdsManager.isAdsStore()
        if (adsStore != null) {
            if (!adsStore.status) {
                return
            }
        }
        if (adsStore != null) {
            if (adsStore.appOpen?.status == false) {
                return
            }
        }
        this.openAdsEnable = true
    }

    /**
     * Shared full-screen callback for AdMob ads; it shows the dialog fragment together with the ad
     * and dismisses it with the ad.
     */
    inner class AdmobOpenAdsCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG, "AppOpenAds onAdDismissedFullScreenContent")
            // Clearing the ad before the reload makes isAdAvailable report false until the new ad
            // arrives.
            appOpenAd = null
            isShowingAd = false
            currentActivityDialog?.let {
                if (!it.isDestroyed && !it.isFinishing) {
                    appOpenDialogFragment?.dismiss()
                }
            }
            loadOpenAdsAdmob()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d(
                TAG,
                "AppOpenAds onAdFailedToShowFullScreenContent: ${adError.message}"
            )
            // A failed show also discards the ad and starts a new load.
            appOpenAd = null
            isShowingAd = false
            loadOpenAdsAdmob()
        }

        /**
         * The dialog is added only when the host activity is neither destroyed nor finishing,
         * since its fragment manager is used for the transaction.
         */
        override fun onAdShowedFullScreenContent() {
            Log.d(TAG, "AppOpenAds onAdShowedFullScreenContent")
            isShowingAd = true
            currentActivityDialog?.let {
                if (!it.isDestroyed && !it.isFinishing) {
                    appOpenDialogFragment?.show(
                        it.supportFragmentManager,
                        "AppOpenDialogFragment"
                    )
                }
            }
        }

        override fun onAdClicked() {
            Log.d(TAG, "AppOpenAds onAdClicked")
        }

        override fun onAdImpression() {
            Log.d(TAG, "AppOpenAds onAdImpression")
        }
    }

}
