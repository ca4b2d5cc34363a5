/*
 * Adds to BaseAds a LiveData load status that all full-screen formats share. A failed load sets
 * that status to ERROR before the base failure handling runs.
 */
package com.google.ads.pro.base

import android.app.Activity
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

/**
 * Base of the full-screen formats (interstitial, reward, reward interstitial, app open).
 * isReadyShowAds tells lifecycle-bound callers (splash, loadRewardAds with an owner) where the
 * load stands; the subclasses move it to LOADING and LOADED, a failed load moves it to ERROR here.
 * dialogLoading says whether a short loading dialog comes before the ad.
 */
@Keep
abstract class InterstitialAds<T>(
    activity: Activity,
    adsId: String,
    val dialogLoading: Boolean = true
) : BaseAds<T>(activity, adsId) {

    /**
     * Starts at NONE. LiveData hands its current value to every new observer, so a fresh observer
     * sees NONE first.
     */
    val isReadyShowAds: MutableLiveData<Status> = MutableLiveData(Status.NONE)

    override fun onLoadFailed(message: String?) {
        // Set with setValue, so this must run on the main thread; MutableLiveData throws
        // otherwise.
        isReadyShowAds.value = Status.ERROR
        super.onLoadFailed(message)
    }

    enum class Status {
        NONE, LOADING, LOADED, ERROR
    }
}
