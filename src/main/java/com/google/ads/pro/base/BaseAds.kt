/*
 * Shared state for one ad unit: ads holds the loaded object, isLoading and isShowing keep load and
 * show from overlapping, and the stored load and show callbacks receive the events. load starts
 * loadAds only when nothing is held or loading; show and showInterAds display a held ad and then
 * drop the reference, or start a reload when none is held. Subclasses report results through the
 * on... hooks, which clear flags, notify callbacks and, with auto reload on, load again.
 * Coroutines run on Dispatchers.IO, and launchOnMain moves work to the main thread.
 */
package com.google.ads.pro.base

import android.app.Activity
import android.widget.FrameLayout
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseAds<T>(var activity: Activity, var adsId: String) : Ads(), CoroutineScope {
    /**
     * Returns Dispatchers.IO with no Job, so coroutines launched here are not tied to a lifecycle
     * and this class never cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    @JvmField
    var ads: T? = null

    /**
     * Set only by the base loadAds, so overrides must call super.loadAds(); cleared in
     * onLoadSuccess and onLoadFailed. While true, load and show do nothing.
     */
    var isLoading = false
        private set

    var isShowing = false
        private set

    private var loadCallback: LoadAdsCallback? = null
    private var showCallback: ShowAdsCallback? = null
    private var autoReloadAfterShowSuccess = true
    private var autoReload = true
    var isAdsMeta = false

    open fun loadAds() {
        isLoading = true
    }

    /**
     * The callback replaces the previous one even when no load starts. It returns true only when a
     * load starts; with an ad already held it returns false.
     */
    override fun load(callback: LoadAdsCallback?): Boolean {
        setLoadAdsCallback(callback)
        if (!isAvailable && !isLoading) {
            loadAds()
            return true
        }
        return false
    }

    open fun showAds(container: FrameLayout?) {}

    fun turnOnAutoReload() {
        autoReload = true
    }

    fun turnOffAutoReload() {
        autoReload = false
    }

    fun turnOnAutoReloadAfterShowSuccess() {
        autoReloadAfterShowSuccess = true
    }

    open fun showInterAds(idShowAds: String) {

    }

    fun turnOffAutoReloadAfterShowSuccess() {
        autoReloadAfterShowSuccess = false
    }

    /**
     * Same flow as show, but it passes idShowAds to the overridable showInterAds.
     */
    fun showInterAds(callback: ShowAdsCallback?, idShowAds: String): Boolean {
        setShowAdsCallback(callback)
        if (!isShowing && !isLoading) {
            if (!isAvailable) {
                if (autoReload) {
                    loadAds()
                }
                return false
            }
            showInterAds(idShowAds)
            // Dropping the reference right after showing keeps the same ad from being shown twice
            // and lets the next load pass the isAvailable check.
            ads = null
            return true
        }
        return false
    }

    override fun show(callback: ShowAdsCallback?): Boolean {
        setShowAdsCallback(callback)
        if (!isShowing && !isLoading) {
            if (!isAvailable) {
                if (autoReload) {
                    loadAds()
                }
                return false
            }
            // Shows with no container, so subclasses receive null here.
            showAds(null)
            ads = null
            return true
        }
        return false
    }

    /**
     * Depends only on ads, so a subclass must set ads itself before it reports onLoadSuccess.
     */
    val isAvailable: Boolean
        get() = ads != null

    override fun onLoadSuccess(isMetaAds:Boolean?) {
        isLoading = false
        loadCallback?.let {
            it.onLoadSuccess(isMetaAds)
        }
    }

    override fun onLoadFailed(message: String?) {
        isLoading = false
        loadCallback?.let {
            it.onLoadFailed(message)
        }
    }

    override fun onShowFailed(message: String?) {
        isShowing = false
        showCallback?.let {
            it.onShowFailed(message)
        }
        // The reload reuses the callback from the last load call.
        if (autoReload) {
            load(loadCallback)
        }
    }

    override fun onAdClosed() {
        isShowing = false
        showCallback?.let {
            it.onAdClosed()
        }
        if (autoReload) {
            load(loadCallback)
        }
    }

    override fun onShowSuccess() {
        // isShowing stays true until onAdClosed or onShowFailed; a reload can still start here
        // because load checks only isAvailable and isLoading.
        isShowing = true
        showCallback?.let {
            it.onShowSuccess()
        }
        // Both flags must be on; with autoReloadAfterShowSuccess off, the reload waits until
        // onAdClosed.
        if (autoReload && autoReloadAfterShowSuccess) {
            load(loadCallback)
        }
    }

    override fun onGetReward(amount: Int, type: String) {
        showCallback?.let {
            it.onGetReward(amount, type)
        }
    }

    private fun clearLoadAdsCallback() {
        loadCallback = null
    }

    private fun clearShowAdsCallback() {
        showCallback = null
    }

    private fun setLoadAdsCallback(loadCallback: LoadAdsCallback?) {
        this.loadCallback = loadCallback
    }

    private fun setShowAdsCallback(showCallback: ShowAdsCallback?) {
        this.showCallback = showCallback
    }

    fun clearAllAdsCallback() {
        clearLoadAdsCallback()
        clearShowAdsCallback()
    }

    fun setCurrentActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * It launches on IO and then switches to Main, so doWork runs on the main thread even when
     * called from a background callback.
     */
    fun launchOnMain(doWork: () -> Unit): Job {
        return this.launch {
            withContext(Dispatchers.Main) {
                doWork()
            }
        }
    }

    companion object {
        const val TAG = "AdsManager"
    }
}
