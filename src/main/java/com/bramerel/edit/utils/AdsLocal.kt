/*
 * Wraps the AdsUtils load and show calls for banner, native, interstitial and reward ads, turning
 * their callbacks into plain lambdas and logging each outcome through Log and logFirebaseAds. The
 * load-and-show flows first check the ad status and PurchaseUtils. They then show a loading HUD
 * and race the ad callbacks against a 10-second main-thread coroutine timeout. The racers share
 * one AtomicBoolean and one job reference, so whichever handler first flips the flag cancels the
 * timeout, dismisses the HUD and moves on. The handle* functions are the bodies those racers run;
 * the reward flows fall back to an interstitial flow under the id "I_reward".
 */
package com.bramerel.edit.utils

import android.app.Activity
import android.util.Log
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.bramerel.edit.R
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.initHud
import com.bramerel.edit.utils.ext.visible
import com.brinedor.ads.AdsUtils
import com.brinedor.purchase.PurchaseUtils
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no mutable state of its own: every flow builds its own flag, job reference and HUD, so
 * overlapping flows on different screens don't interfere.
 */
object AdsLocal {
    private const val TAG = "AdsLocal"

    /**
     * Time in milliseconds to wait for an ad to load before falling back.
     */
    const val INTERSTITIAL_AD_TIMEOUT_MS = 10000L

    /**
     * Loads a banner into frAds and sizes the container by the outcome: collapsed to zero height
     * and gone on failure, or 50 dp tall and visible on success.
     */
    fun loadAndShowBanner(activity: Activity, idAds: String, frAds: FrameLayout) {
        // Declared before the call so the callback can reach the BannerAds object that
        // loadBannerAds returns; it stays null until that call has returned.
        var bannerAds: BannerAds<*>? = null
        bannerAds = AdsUtils.loadBannerAds(activity,
            frAds,
            idAds,
            object : LoadAdsCallback() {
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    // Any exception from resizing the view is logged and swallowed, so the failure
                    // is still logged below.
                    try {
                        // Hide the banner ads layout when load ad failed
                        frAds.layoutParams = frAds.layoutParams.apply {
                            height = 0
                        }
                        frAds.requestLayout()
                        frAds.gone()
                    } catch (e: Exception) {
                        Log.e(TAG, "Error hiding banner ads layout", e)
                    }

                    logFirebaseAds("onLoadFailed: $message $idAds")
                    Log.d(TAG, "onLoadFailed: $message $idAds")
                }

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    try {
                        bannerAds?.showAds(frAds)

                        // The 50 dp height is converted to pixels by screen density, e.g. density
                        // 2.0 gives 100 px, and density 2.75 gives 137.5, truncated to 137 by
                        // toInt.
                        frAds.layoutParams = frAds.layoutParams.apply {
                            height = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                50f,
                                frAds.resources.displayMetrics
                            ).toInt()
                        }
                        frAds.requestLayout()
                        frAds.visible()
                    } catch (e: Exception) {
                        Log.e(TAG, "Error showing banner ads", e)
                    }
                    logFirebaseAds("onLoadSuccess: $idAds")
                    Log.d(TAG, "onLoadSuccess: $idAds")
                }
            })
    }

    /* Common function
    * */
    fun loadAndShowNative(activity: Activity, idAds: String, frAds: FrameLayout) {
        var nativeAds: NativeAds<*>? = null
        // As with the banner, the callback reads nativeAds, so the result is stored in a var
        // declared before the call.
        nativeAds = AdsUtils.loadNativeAds(activity,
            frAds,
            idAds,
            null,
            object : LoadAdsCallback() {
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    // Clears whatever views frAds already holds, so a failed load leaves the
                    // container empty.
                    frAds.removeAllViews()
                    logFirebaseAds("onLoadFailed: $message $idAds")
                    Log.d(TAG, "onLoadFailed: $message $idAds")
                }

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    nativeAds?.showAds(frAds)
                    logFirebaseAds("onLoadSuccess: $idAds")
                    Log.d(TAG, "onLoadSuccess: $idAds")
                }
            })
    }

    /**
     * Shows an interstitial before running action when the id is enabled and ads aren't removed;
     * otherwise action runs at once.
     */
    fun loadAndShowInterAdsAndNextAction(
        activity: Activity,
        idAds: String,
        action: () -> Unit,
    ) {
        Log.d(TAG, "call load ads: $idAds")

        // The status is compared to true, so a null status counts as off and action runs directly.
        if (AdsUtils.isInterstitialAdsStatus(idAds) == true && !PurchaseUtils.isRemoveAds_2()) {
            val loadingDialog = showLoading(activity)
            // Without a HUD there is nothing to dismiss later, so the ad is skipped and action
            // runs right away.
            if (loadingDialog == null) {
                action()
                return
            }

            // Shared by the timeout and both load callbacks; compareAndSet in the handlers lets
            // only the first of them act.
            val hasTriggered = AtomicBoolean(false)
            // The timeout job is stored here after the action objects are built. This works
            // because they hold this reference object, and the handlers read its element only when
            // they run.
            val timeoutJobRef = Ref.ObjectRef<Job?>()

            // Runs on load success or on timeout (handleInterLoadOnce).
            val invokeNextScreen = AdsSwitchStringAction(hasTriggered, timeoutJobRef, loadingDialog, activity, idAds, action, 0)

            // Built from the same flag, job reference and HUD as invokeNextScreen, so a failure
            // and the timeout compete for the same flag.
            val onAdFailed = AdsSwitchStringAction(hasTriggered, timeoutJobRef, loadingDialog, activity, idAds, action, 1)

            // Set a timeout to avoid waiting forever
            if (activity is LifecycleOwner) {
                // Launched in the activity's lifecycleScope, so the wait also ends with the
                // activity; a load that never answers is given up after 10 000 ms.
                timeoutJobRef.element = activity.lifecycleScope.launch(Dispatchers.Main) {
                    delay(INTERSTITIAL_AD_TIMEOUT_MS)
                    invokeNextScreen()
                }
            } else {
                // An activity that isn't a LifecycleOwner gets a fresh main-thread scope, which is
                // stopped only by a handler cancelling timeoutJobRef.
                timeoutJobRef.element = CoroutineScope(Dispatchers.Main).launch {
                    delay(INTERSTITIAL_AD_TIMEOUT_MS)
                    invokeNextScreen()
                }
            }

            // The load starts after the timeout is armed, so timeoutJobRef is already set if a
            // load callback arrives at once.
            loadInterAds(activity, idAds, invokeNextScreen, onAdFailed)
        } else {
            action()
        }
    }

    /**
     * The flag winner cancels the timeout and dismisses the HUD before showing. For example, a
     * load succeeding at 3 s sets the flag and cancels the job; if the timeout fires first at 10
     * s, a later success finds the flag already true and returns. The same action is passed as
     * both the close and the show-failure callback, so the user moves on either way. If the
     * activity is finishing or destroyed, nothing is shown and action does not run.
     */
    @JvmStatic
    fun handleInterLoadOnce(
        hasTriggered: AtomicBoolean,
        timeoutJobRef: Ref.ObjectRef<Job?>,
        loadingDialog: KProgressHUD,
        activity: Activity,
        idAds: String,
        action: () -> Unit,
    ) {
        if (hasTriggered.compareAndSet(false, true)) {
            timeoutJobRef.element?.cancel()
            dismissLoading(loadingDialog)
            if (!activity.isFinishing && !activity.isDestroyed) {
                showInterstitial(activity, idAds, action, action)
            }
        }
    }

    /** Runs on load failure. */
    @JvmStatic
    fun handleInterLoad(
        hasTriggered: AtomicBoolean,
        timeoutJobRef: Ref.ObjectRef<Job?>,
        loadingDialog: KProgressHUD,
        activity: Activity,
        idAds: String,
        action: () -> Unit,
    ) {
        // Same steps as handleInterLoadOnce: the flag winner cancels the timeout, dismisses the
        // HUD and calls showInterstitial, whose close and failure callbacks both run action.
        if (hasTriggered.compareAndSet(false, true)) {
            timeoutJobRef.element?.cancel()
            dismissLoading(loadingDialog)
            if (!activity.isFinishing && !activity.isDestroyed) {
                showInterstitial(activity, idAds, action, action)
            }
        }
    }

    /** Runs on reward load failure or on timeout: the first to set the flag falls back to an interstitial. */
    @JvmStatic
    fun handleRewardLoad(
        hasTriggered: AtomicBoolean,
        timeoutJobRef: Ref.ObjectRef<Job?>,
        loadingDialog: KProgressHUD,
        activity: Activity,
        action: () -> Unit,
    ) {
        // For example, a reward load that fails at 2 s sets the flag, cancels the timeout and
        // closes this HUD. It then starts a separate interstitial flow with its own flag, HUD and
        // timeout.
        if (hasTriggered.compareAndSet(false, true)) {
            timeoutJobRef.element?.cancel()
            dismissLoading(loadingDialog)
            if (!activity.isFinishing && !activity.isDestroyed) {
                loadAndShowInterAdsAndNextAction(activity, "I_reward", action)
            }
        }
    }

    /** Runs when a loaded reward fails to show: the trigger flag is already set here, so it falls back directly. */
    @JvmStatic
    fun handleRewardLoadAndNext(
        hasTriggered: AtomicBoolean,
        timeoutJobRef: Ref.ObjectRef<Job?>,
        loadingDialog: KProgressHUD,
        activity: Activity,
        action: () -> Unit,
    ) {
        // Only the activity state is checked before the interstitial fallback starts; that
        // fallback brings its own HUD and timeout.
        if (!activity.isFinishing && !activity.isDestroyed) {
            loadAndShowInterAdsAndNextAction(activity, "I_reward", action)
        }
    }

    /** Runs on reward load success: shows the reward, with [next] as the show-failure fallback. */
    @JvmStatic
    fun handleRewardLoadShow(
        hasTriggered: AtomicBoolean,
        timeoutJobRef: Ref.ObjectRef<Job?>,
        loadingDialog: KProgressHUD,
        activity: Activity,
        idAds: String,
        action: () -> Unit,
        next: AdsSwitchAction,
    ) {
        // Winning the flag here means the timeout can no longer start the interstitial fallback;
        // closing the shown reward runs action.
        if (hasTriggered.compareAndSet(false, true)) {
            timeoutJobRef.element?.cancel()
            dismissLoading(loadingDialog)
            if (!activity.isFinishing && !activity.isDestroyed) {
                showReward(activity, idAds, action, { next() }, null)
            }
        }
    }

    /**
     * Loads a reward ad and shows it before action; a failed load or the 10 s timeout hands over
     * to the "I_reward" interstitial flow instead.
     */
    fun loadAndShowRewardsAdsAndNextAction(
        activity: Activity,
        idAds: String,
        action: () -> Unit,
    ) {
        // A null reward status counts as off, as in the interstitial flow.
        if (AdsUtils.isRewardAdsStatus(idAds) == true && !PurchaseUtils.isRemoveAds_2()) {
            val loadingDialog = showLoading(activity)
            if (loadingDialog == null) {
                action()
                return
            }

            val hasTriggered = AtomicBoolean(false)
            val timeoutJobRef = Ref.ObjectRef<Job?>()

            // Mode 0 serves both as the load-failure callback and as the timeout body, so
            // whichever comes first starts the fallback and the shared flag stops the other.
            val loadAndShowRewardAds = AdsSwitchAction(hasTriggered, timeoutJobRef, loadingDialog, activity, action, 0)

            // Runs on load success. The reward's own show failure goes to the fallback
            // (mode 1) without passing through the flag again.
            val showRewardAds = AdsChainAction(
                hasTriggered, timeoutJobRef, loadingDialog, activity, idAds, action,
                AdsSwitchAction(hasTriggered, timeoutJobRef, loadingDialog, activity, action, 1)
            )

            // Set a timeout to avoid waiting forever
            timeoutJobRef.element = (activity as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.Main) {
                // When the activity isn't a LifecycleOwner, the safe calls yield null and the
                // elvis branch launches the same timeout on a plain main-thread scope.
                delay(INTERSTITIAL_AD_TIMEOUT_MS)
                loadAndShowRewardAds()
            } ?: CoroutineScope(Dispatchers.Main).launch {
                delay(INTERSTITIAL_AD_TIMEOUT_MS)
                loadAndShowRewardAds()
            }

            // loadReward takes onFail before onSuccess, so the fallback lambda comes first here
            // and the show lambda second.
            loadReward(activity, idAds, { loadAndShowRewardAds() }, { showRewardAds() })
        } else {
            action()
        }
    }

    /**
     * Shows a reward ad right away; falls back to an interstitial ad when showing fails or times out.
     */
    fun showRewardsAdsAndNextAction(
        activity: Activity,
        idAds: String,
        action: () -> Unit,
    ) {
        // Nothing is loaded first, and the HUD stays up until the show succeeds, the show fails or
        // the timeout fires.
        if (AdsUtils.isRewardAdsStatus(idAds) == true && !PurchaseUtils.isRemoveAds_2()) {
            val loadingDialog = showLoading(activity)
            if (loadingDialog == null) {
                action()
                return
            }

            val hasTriggered = AtomicBoolean(false)
            val timeoutJobRef = Ref.ObjectRef<Job?>()

            // This single object is both the show-failure callback and the timeout body, so the
            // shared flag lets only one of them start the fallback.
            val onAdFailed = AdsSwitchAction(hasTriggered, timeoutJobRef, loadingDialog, activity, action, 0)

            // Set a timeout to avoid waiting forever
            timeoutJobRef.element = (activity as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.Main) {
                // Fires 10 000 ms after launch unless the show-success lambda below cancels it
                // first.
                delay(INTERSTITIAL_AD_TIMEOUT_MS)
                onAdFailed()
            } ?: CoroutineScope(Dispatchers.Main).launch {
                delay(INTERSTITIAL_AD_TIMEOUT_MS)
                onAdFailed()
            }

            // action runs on close only while the activity is alive. The third lambda runs on show
            // success and cancels the timeout, so it can't start an interstitial over a reward
            // already on screen.
            showReward(activity, idAds, {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    action()
                }
            }, { onAdFailed() }, {
                timeoutJobRef.element?.cancel()
                dismissLoading(loadingDialog)
            })
        } else {
            action()
        }
    }

    /* Show ads function
    * */
    fun showInterstitial(
        activity: Activity,
        idAds: String,
        onNextScreen: () -> Unit,
        onFail: (() -> Unit)? = null,
    ) {
        // onFail is optional; when it is null, a show failure only logs, and onNextScreen is not
        // called.
        AdsUtils.showInterstitialAds(activity, idAds, object : ShowAdsCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                onNextScreen()
                logFirebaseAds("onAdClosed: $idAds")
                Log.d(TAG, "onAdClosed: $idAds")
            }

            override fun onShowFailed(message: String?) {
                super.onShowFailed(message)
                onFail?.invoke()
                logFirebaseAds("onShowFailed: $message $idAds")
                Log.d(TAG, "onShowFailed: $message $idAds")
            }

            override fun onShowSuccess() {
                super.onShowSuccess()
                logFirebaseAds("onShowSuccess: $idAds")
                Log.d(TAG, "onShowSuccess: $idAds")
            }
        })
    }

    /**
     * In this overload a show failure also calls onNextScreen, so the caller moves on whether or
     * not the ad appeared.
     */
    fun showInterstitial(activity: Activity, idAds: String, onNextScreen: () -> Unit) {
        AdsUtils.showInterstitialAds(activity, idAds, object : ShowAdsCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                onNextScreen()
                logFirebaseAds("onAdClosed: $idAds")
                Log.d(TAG, "onAdClosed: $idAds")
            }

            override fun onShowFailed(message: String?) {
                super.onShowFailed(message)
                onNextScreen()
                logFirebaseAds("onShowFailed: $message $idAds")
                Log.d(TAG, "onShowFailed: $message $idAds")
            }

            override fun onShowSuccess() {
                super.onShowSuccess()
                logFirebaseAds("onShowSuccess: $idAds")
                Log.d(TAG, "onShowSuccess: $idAds")
            }
        })
    }

    fun showReward(
        activity: Activity,
        idAds: String,
        onNext: () -> Unit,
        onShowFail: () -> Unit,
        onShowSuccess: (() -> Unit)? = null,
    ) {
        // Set to true by onGetReward and read when the ad closes; in this overload both branches
        // run onNext.
        val isGranted = Ref.BooleanRef()
        AdsUtils.showRewardAds(activity, idAds, object : ShowAdsCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                logFirebaseAds("onAdClosed: $idAds")
                Log.d(TAG, "onAdClosed: $idAds")
                if (isGranted.element) {
                    onNext.invoke()
                } else {
                    onNext.invoke()
                }
            }

            override fun onGetReward(amount: Int, type: String) {
                super.onGetReward(amount, type)
                isGranted.element = true
                logFirebaseAds("onGetReward: $amount $type")
                Log.d(TAG, "onGetReward: $amount $type")
            }

            override fun onShowFailed(message: String?) {
                super.onShowFailed(message)
                logFirebaseAds("onShowFailed: $message $idAds")
                Log.d(TAG, "onShowFailed: $message $idAds")
                // The failure callback runs after logging, so a fallback it starts follows the log
                // entry.
                onShowFail.invoke()
            }

            override fun onShowSuccess() {
                super.onShowSuccess()
                logFirebaseAds("onShowSuccess: $idAds")
                Log.d(TAG, "onShowSuccess: $idAds")
                // Optional; the timeout-based flow uses it to cancel its timer and dismiss the HUD
                // once the reward is on screen.
                onShowSuccess?.invoke()
            }
        })
    }

    fun showReward(activity: Activity, idAds: String, onNext: () -> Unit) {
        // Here onNext runs only if onGetReward set this flag before the ad closed, and a show
        // failure shows a no-connection toast instead of moving on.
        val isGranted = Ref.BooleanRef()
        AdsUtils.showRewardAds(activity, idAds, object : ShowAdsCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                logFirebaseAds("onAdClosed: $idAds")
                Log.d(TAG, "onAdClosed: $idAds")
                if (isGranted.element) {
                    onNext.invoke()
                }
            }

            override fun onGetReward(amount: Int, type: String) {
                super.onGetReward(amount, type)
                isGranted.element = true
                logFirebaseAds("onGetReward: $amount $type")
                Log.d(TAG, "onGetReward: $amount $type")
            }

            override fun onShowFailed(message: String?) {
                super.onShowFailed(message)
                logFirebaseAds("onShowFailed: $message $idAds")
                Log.d(TAG, "onShowFailed: $message $idAds")
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            }

            override fun onShowSuccess() {
                super.onShowSuccess()
                logFirebaseAds("onShowSuccess: $idAds")
                Log.d(TAG, "onShowSuccess: $idAds")
            }
        })
    }

    fun showNative(activity: Activity, idAds: String, frAds: FrameLayout) {
        // Passes straight to AdsUtils with no callback, so nothing is logged here.
        AdsUtils.showNativeAds(activity, frAds, idAds)
    }

    /* Load Ads function
     * */
    fun loadInterAds(
        activity: Activity,
        idAds: String,
        onLoaded: () -> Unit,
        onLoadFailed: () -> Unit,
    ) {
        // Both callbacks are required, and unlike loadInterstitial, the failure log leaves out the
        // message.
        AdsUtils.loadInterstitialAds(activity, idAds, object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                onLoadFailed()
                logFirebaseAds("onLoadFailed: $idAds")
                Log.d(TAG, "onLoadFailed: $idAds")
            }

            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                onLoaded()
                logFirebaseAds("onLoadSuccess: $idAds")
                Log.d(TAG, "onLoadSuccess: $idAds")
            }
        })
    }

    fun loadInterstitial(
        activity: Activity,
        idAds: String,
        onFail: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        // Both callbacks are optional; a null one is skipped and only the logging runs.
        AdsUtils.loadInterstitialAds(activity, idAds, object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                onFail?.invoke()
                logFirebaseAds("onLoadFailed: $message $idAds")
                Log.d(TAG, "onLoadFailed: $message $idAds")
            }

            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                onSuccess?.invoke()
                logFirebaseAds("onLoadSuccess: $idAds")
                Log.d(TAG, "onLoadSuccess: $idAds")
            }
        })
    }

    fun loadReward(
        activity: Activity, idAds: String,
        onFail: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        // Used by loadAndShowRewardsAdsAndNextAction with its fallback lambda as onFail and its
        // show lambda as onSuccess.
        AdsUtils.loadRewardAds(activity, idAds, object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                onFail?.invoke()
                logFirebaseAds("onLoadFailed: $message $idAds")
                Log.d(TAG, "onLoadFailed: $message $idAds")
            }

            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                onSuccess?.invoke()
                logFirebaseAds("onLoadSuccess: $idAds")
                Log.d(TAG, "onLoadSuccess: $idAds")
            }
        })
    }

    fun loadNative(
        activity: Activity,
        idAds: String,
        onFail: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        // Uses the overload with no container, so the loaded ad is not placed in any view here.
        AdsUtils.loadNativeAds(activity, idAds, 1, object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                onFail?.invoke()
                logFirebaseAds("onLoadFailed: $message $idAds")
                Log.d(TAG, "onLoadFailed: $message $idAds")
            }

            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                onSuccess?.invoke()
                logFirebaseAds("onLoadSuccess: $idAds")
                Log.d(TAG, "onLoadSuccess: $idAds")
            }
        })
    }

    /* Common function
    * */
    fun loadAndShowNative(
        activity: Activity,
        idAds: String,
        frAds: FrameLayout,
        onFail: () -> Unit,
    ) {
        // Behaves like the three-argument loadAndShowNative, but after clearing frAds it also
        // calls onFail, so the caller learns of the failure.
        var nativeAds: NativeAds<*>? = null
        nativeAds = AdsUtils.loadNativeAds(activity,
            frAds,
            idAds,
            null,
            object : LoadAdsCallback() {
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    frAds.removeAllViews()
                    onFail.invoke()
                    logFirebaseAds("onLoadFailed: $message $idAds")
                    Log.d(TAG, "onLoadFailed: $message $idAds")
                }

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    nativeAds?.showAds(frAds)
                    logFirebaseAds("onLoadSuccess: $idAds")
                    Log.d(TAG, "onLoadSuccess: $idAds")
                }
            })
    }

    /**
     * Returns null instead of throwing when the HUD can't be built or shown, and every flow takes
     * null as a cue to run action at once.
     */
    private fun showLoading(activity: Activity): KProgressHUD? {
        return try {
            activity.initHud().apply {
                show()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to show loading HUD", e)
            null
        }
    }

    /**
     * isShowing is checked first, so a second dismiss does nothing. Errors are logged rather than
     * rethrown, so the calling handler still goes on to show the ad.
     */
    private fun dismissLoading(dialog: KProgressHUD) {
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to dismiss loading HUD", e)
        }
    }
}
