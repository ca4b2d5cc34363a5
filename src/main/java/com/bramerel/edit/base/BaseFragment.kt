/*
 * Gives every screen fragment one shared base for view binding, navigation, storage permission
 * checks and ad handling. Each subclass supplies its binding, which is inflated in onCreateView,
 * and then gets initView, addObservers and addEvent called in that order once the view exists.
 * Screen moves go through the Navigation component with one shared set of slide animations. Ad
 * helpers wrap AdsUtils callbacks into plain lambdas, and the single-banner helper keeps its
 * banner in a field that onResume and onPause use. onResume also re-reads the ad-removal purchase
 * state and tells the subclass only when it has changed.
 */
package com.bramerel.edit.base

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.bramerel.edit.R
import com.bramerel.edit.utils.ext.initHud
import com.brinedor.ads.AdsUtils
import com.brinedor.purchase.PurchaseUtils
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses are meant to be hosted in a NavHostFragment, since every navigation helper calls
 * findNavController and that throws outside a navigation graph.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Built on first use and then reused by navigate and navigateWithExtras, so both share the
     * same enter, exit and pop animations.
     */
    private val defaultNavOptions by lazy {
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
    }
    /**
     * Set in onCreateView; reading it earlier, for example from a property initializer, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Starts false and is changed only by checkPremium, so it always holds the ad-removal state
     * seen at the last onResume.
     */
    var hasPurchase: Boolean = false
    /**
     * Holds only the banner from loadBanner, so that onResume and onPause can resume and pause it;
     * banners from loadBannerHigh are not kept here.
     */
    var banner: BannerAds<*>? = null

    /**
     * Should inflate and return a fresh binding; it is called once for each view creation and its
     * root becomes the fragment view.
     */
    abstract fun getDataBinding(): T

    abstract fun initView()

    abstract fun addObservers()

    abstract fun addEvent()

    /**
     * Called from onResume, only on a resume where the purchase state differs from hasPurchase.
     */
    open fun onHasPurchase() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before onViewCreated runs, so initView and the other setup hooks
        // can rely on it.
        binding = getDataBinding()
        return binding.root
    }

    /**
     * With hasPurchase starting false, a user who has removed ads gets one onHasPurchase call on
     * the first resume; a user who never buys gets none.
     */
    private fun checkPremium() {
        val isAdsRemoved = PurchaseUtils.isRemoveAds_2()
        if (isAdsRemoved != hasPurchase) {
            hasPurchase = isAdsRemoved
            onHasPurchase()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply padding top nội dung không bị sát top
        if (!isFullscreen()) {
            // Runs only when a subclass overrides isFullscreen to return false; the root then
            // keeps its own left, right and bottom padding and takes the status bar height as its
            // top padding.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

                v.setPadding(
                    v.paddingLeft,
                    statusBarInsets.top,
                    v.paddingRight,
                    v.paddingBottom
                )

                // The insets are returned unchanged, so child views still receive them.
                insets
            }
        }

        // Subclasses can assume views are set up before observers are added, and observers are
        // added before click handlers.
        initView()
        addObservers()
        addEvent()
    }

    /**
     * The default of true means that, unless a subclass overrides this, no status bar padding is
     * applied and the layout may draw under the status bar.
     */
    open fun isFullscreen(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        banner?.resumeAds()
        // The banner resumes before the purchase check, so a subclass that removes ads in
        // onHasPurchase acts on a banner that is already running.
        checkPremium()

    }

    override fun onPause() {
        // The banner is paused before super.onPause, while the fragment is still in its resumed
        // state.
        banner?.pauseAds()
        super.onPause()

    }

    /**
     * Calls onGranted at once only when the permission is already held or none is needed; after a
     * request it is not called here, and the user's answer reaches the activity's permission
     * result callback with code 1001 or 1002.
     */
    fun checkAndRequestStoragePermission(onGranted: () -> Unit) {
        val sdkInt = Build.VERSION.SDK_INT
        // Android 13 (API 33) and above use the per-type media permission for images.
        if (sdkInt >= 33) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.READ_MEDIA_IMAGES"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onGranted.invoke()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf("android.permission.READ_MEDIA_IMAGES"),
                    1001
                )
            }
        } else if (sdkInt < 29) {
            // Below Android 10 (API 29), writing to shared storage needs the legacy write
            // permission.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onGranted.invoke()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    1002
                )
            }
        } else {
            // Scoped storage: no permission needed to write media
            onGranted.invoke()
        }
    }

    /**
     * Navigates only while the current destination id equals id, so a second tap after the first
     * has already left that screen does nothing instead of raising a navigation error.
     */
    fun navigate(id: Int, direction: NavDirections) {
        findNavController().currentDestination?.id?.let { currentId ->
            if (currentId == id) {
                findNavController().navigate(direction, defaultNavOptions)
            }
        }
    }

    /**
     * Pops back to popUpToId without opening a new screen; when inclusive is true, popUpToId is
     * removed too.
     */
    fun navigatePopUpTo(popUpToId: Int, inclusive: Boolean = false) {
        findNavController().popBackStack(popUpToId, inclusive)
    }

    /**
     * Builds its own options with the same animations plus popUpTo. Because direction follows a
     * defaulted parameter, callers must pass inclusive or name direction.
     */
    fun navigatePopUpTo(popUpToId: Int, inclusive: Boolean = false, direction: NavDirections) {
        findNavController().navigate(direction, NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .setPopUpTo(popUpToId,inclusive)
            .build()
        )
    }

    /**
     * Applies the same current-destination guard as navigate and also passes the extras, for
     * example shared-element transitions.
     */
    fun navigateWithExtras(id: Int, direction: NavDirections, extras: FragmentNavigator.Extras) {
        findNavController().currentDestination?.id?.let { currentId ->
            if (currentId == id) {
                findNavController().navigate(direction, defaultNavOptions, extras)
            }
        }
    }

    fun popBackStack() {
        findNavController().popBackStack()
    }

    /**
     * A view holds only one such listener, so calling this on binding.root replaces the padding
     * listener set in onViewCreated.
     */
    fun setFitSystemWindowStatus(tempView: View, margin: Int? = null) {
        ViewCompat.setOnApplyWindowInsetsListener(tempView, ActivityResultInsetsListener(margin, 0))
    }

    /**
     * When no callback is given, null is passed on to AdsUtils.
     */
    fun loadInter(idName: String, callback: LoadAdsCallback? = null) {
        AdsUtils.loadInterstitialAds(requireActivity(), idName, callback)
    }

    fun loadReward(idName: String) {
        AdsUtils.loadRewardAds(requireActivity(), idName)
    }

    /**
     * Any exception thrown while starting the load is swallowed, and then neither onSuccess nor
     * onError is called.
     */
    fun loadNative(
        idName: String,
        frAd: FrameLayout,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // The callback reads this variable when it fires, which only shows an ad once
        // loadNativeAds has returned and the result has been assigned.
        var nativeAds: NativeAds<*>? = null
        try {
            nativeAds = AdsUtils.loadNativeAds(
                requireActivity(),
                frAd,
                idName,
                object : LoadAdsCallback() {

                    override fun onLoadFailed(message: String?) {
                        super.onLoadFailed(message)
                        frAd.removeAllViews()
                        Log.d(
                            "dev_ads =>>>>> ",
                            "$idName onLoadFailed: + $message"
                        )
                        onError?.invoke()
                    }

                    override fun onLoadSuccess(adsMeta: Boolean?) {
                        super.onLoadSuccess(adsMeta)
                        Log.d("dev_ads =>>>>> ", "$idName onLoadSuccess: ")
                        frAd.removeAllViews()
                        // The container is cleared first so the ad replaces whatever placeholder
                        // was in it.
                        nativeAds?.showAds(frAd)
                        onSuccess?.invoke()
                    }
                })
        } catch (e: Exception) {
        }
    }

    /**
     * Tries the ids in list order until one loads. For example, with ids a, b and c, a failure on
     * a moves index to 1 and loads b; if b succeeds its ad is shown and c is never requested.
     */
    fun loadNativeHigh(
        adIds: List<String>,
        frAd: FrameLayout,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // An empty list reports an error right away, so adIds[0] below is never read from an empty
        // list.
        if (adIds.isEmpty()) {
            onError?.invoke()
            return
        }

        // Shared by every nested tryLoad call, so each failure moves on to the next id rather than
        // starting over.
        var index = 0
        var nativeAds: NativeAds<*>? = null

        // Recursion ends either when an id loads or when index reaches adIds.size, at which point
        // onError runs once.
        fun tryLoad(id: String) {
            try {
                nativeAds = AdsUtils.loadNativeAds(
                    requireActivity(),
                    frAd,
                    id,
                    object : LoadAdsCallback() {
                        override fun onLoadFailed(message: String?) {
                            super.onLoadFailed(message)
                            Log.d("dev_ads", "$id onLoadFailed: $message")
                            // Advances before the check, so with 2 ids a second failure makes
                            // index 2 and ends the chain.
                            index++
                            if (index < adIds.size) tryLoad(adIds[index])
                            else {
                                frAd.removeAllViews()
                                onError?.invoke()
                            }
                        }

                        override fun onLoadSuccess(adsMeta: Boolean?) {
                            super.onLoadSuccess(adsMeta)
                            Log.d("dev_ads", "$id onLoadSuccess")
                            frAd.removeAllViews()
                            nativeAds?.showAds(frAd)
                            onSuccess?.invoke()
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception counts as a failed id and moves on the same way; on this path the
                // container is not cleared before onError.
                index++
                if (index < adIds.size) tryLoad(adIds[index])
                else onError?.invoke()
            }
        }

        // index is 0 here, and the empty case has already returned.
        tryLoad(adIds[index])
    }

    /**
     * Only one banner from this method is tracked at a time; a new call overwrites the banner
     * field without destroying the previous banner.
     */
    fun loadBanner(
        idName: String,
        frAd: FrameLayout,
        onLoadSuccess: (() -> Unit)? = null,
        onLoadFail: (() -> Unit)? = null
    ) {
        // Clears the container before the new load starts, so an old ad is not left showing.
        frAd.removeAllViews()

        // The result is stored in the field so that the callbacks, onResume and onPause all see
        // the same banner.
        banner = AdsUtils.loadBannerAds(
            requireActivity(),
            frAd,
            idName, object : LoadAdsCallback() {

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)

                    // The failed banner is destroyed and the field cleared, so later onResume and
                    // onPause calls skip it.
                    banner?.destroyAds()
                    Log.d("dev_ads", "$idName load fail: $message")
                    banner = null
                    onLoadFail?.invoke()
                    try {
                        frAd.removeAllViews()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    try {
                        frAd.removeAllViews()

                        // A null field here means the banner was cleared or not yet assigned, and
                        // the container is left empty instead.
                        if (banner != null) {
                            Log.d("dev_ads", "$idName load success")
                            banner?.showAds(frAd)
                            onLoadSuccess?.invoke()
                        } else frAd.removeAllViews()
                    } catch (_: Exception) {
                    }
                }
            }
            , shimmerColor = AdsUtils.shimmerBanner
            , shimmerHighlightColor = AdsUtils.shimmerHighlightColor
            , shimmerBaseColor = AdsUtils.shimmerBaseColor)
    }

    /**
     * Works like loadBanner but tries ids in order; the banner stays in a local variable, so
     * onResume and onPause do not pause or resume it.
     */
    fun loadBannerHigh(
        adIds: List<String>,
        frAd: FrameLayout,
        onLoadSuccess: (() -> Unit)? = null,
        onLoadFail: (() -> Unit)? = null
    ) {
        if (adIds.isEmpty()) {
            onLoadFail?.invoke()
            return
        }

        var index = 0
        // Holds only the banner for the id being tried now; each failure destroys it before the
        // next id is tried.
        var adBanner: BannerAds<*>? = null

        fun tryLoad(id: String) {
            frAd.removeAllViews()
            // Each attempt clears the container first, so a placeholder from a failed id does not
            // stay visible.
            adBanner = AdsUtils.loadBannerAds(
                requireActivity(),
                frAd,
                id,
                object : LoadAdsCallback() {
                    override fun onLoadFailed(message: String?) {
                        super.onLoadFailed(message)
                        Log.d("dev_ads", "$id load fail: $message")
                        adBanner?.destroyAds()
                        adBanner = null
                        frAd.removeAllViews()
                        // With 3 ids, the third failure makes index 3 equal to the size and
                        // onLoadFail runs once.
                        index++
                        if (index < adIds.size) {
                            tryLoad(adIds[index]) // thử ID kế tiếp
                        } else {
                            onLoadFail?.invoke()
                        }
                    }

                    override fun onLoadSuccess(adsMeta: Boolean?) {
                        super.onLoadSuccess(adsMeta)
                        frAd.removeAllViews()
                        // If the banner reference is missing when success arrives, the case counts
                        // as a failure and no further ids are tried.
                        if (adBanner != null) {
                            Log.d("dev_ads", "$id load success")
                            adBanner?.showAds(frAd)
                            onLoadSuccess?.invoke()
                        } else {
                            onLoadFail?.invoke()
                        }
                    }
                },
                shimmerColor = AdsUtils.shimmerBanner,
                shimmerHighlightColor = AdsUtils.shimmerHighlightColor,
                shimmerBaseColor = AdsUtils.shimmerBaseColor
            )
        }

        tryLoad(adIds[index])
    }

    /**
     * Shows a progress dialog while the interstitial loads; on success it waits about one second
     * before dismissing it and showing the ad.
     */
    fun loadAndShowInterAds(idAds: String, onNextScreen: () -> Unit) {
        val hud = requireContext().initHud()
        hud.show()

        loadInterAds(idAds,
            onLoaded = {
                requireActivity().lifecycleScope.launch {
                    // Runs in the activity's lifecycleScope, so the delayed show is cancelled if
                    // the activity is destroyed, but not if only this fragment goes away.
                    delay(1000)
                    hud.dismiss()
                    showInter(idAds, AdLoadTask(0, onNextScreen) as () -> Unit)
                }
            },
            onLoadFailed = HudCallTask(hud, onNextScreen, 0) as () -> Unit
        )
    }

    /**
     * Both callbacks default to doing nothing, so callers can preload an ad without handling the
     * result.
     */
    fun loadInterAds(idAds: String, onLoaded: () -> Unit = {}, onLoadFailed: () -> Unit = {}) {
        AdsUtils.loadInterstitialAds(requireActivity(), idAds, object : LoadAdsCallback() {
            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                Log.i("AdsManager", "$idAds load success")
                onLoaded.invoke()
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                Log.i("AdsManager", "$idAds load Failed: $message")
                onLoadFailed.invoke()
            }
        })
    }

    /**
     * Same flow as loadAndShowInterAds, but for a rewarded ad.
     */
    fun loadAndShowRewardAds(idAds: String, onNextScreen: () -> Unit = {}) {
        val hud: KProgressHUD = requireActivity().initHud("Please wait...")
        hud.show()

        loadRewardAds(idAds,
            onLoaded = {
                requireActivity().lifecycleScope.launch {
                    delay(1000)
                    hud.dismiss()
                    // The fragment may have been detached during the delay, and showReward calls
                    // requireActivity, which would throw then; in that case nothing is shown.
                    if (isAdded) showReward(idAds, AdLoadTask(1, onNextScreen) as () -> Unit)
                }
            },
            onLoadFailed = HudCallTask(hud, onNextScreen, 1) as () -> Unit
        )
    }

    fun loadRewardAds(idAds: String, onLoaded: () -> Unit = {}, onLoadFailed: () -> Unit = {}) {
        AdsUtils.loadRewardAds(requireActivity(), idAds, object : LoadAdsCallback() {
            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                Log.i("AdsManager", "$idAds load success")
                onLoaded.invoke()
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                Log.i("AdsManager", "$idAds load Failed: $message")
                onLoadFailed.invoke()
            }
        })
    }

    /**
     * onAdsGranted runs when the ad fails to show, or when it closes after a reward was earned;
     * closing without a reward calls nothing.
     */
    fun showReward(idShowAds: String, onAdsGranted: () -> Unit) {
        // Set by onGetReward and read in onAdClosed, which links the reward event to the close
        // event for this one ad.
        var grantRewards = false

        AdsUtils.showRewardAds(requireActivity(), idShowAds, object : ShowAdsCallback() {
            override fun onShowFailed(message: String?) {
                super.onShowFailed(message)
                Log.d("dev", "$idShowAds onShowFailed: $message")
                // A failed show still lets the user continue.
                onAdsGranted.invoke()
            }

            override fun onGetReward(amount: Int, type: String) {
                super.onGetReward(amount, type)
                Log.d("dev", "$idShowAds onGetReward: ")
                grantRewards = true
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Log.d("dev", "$idShowAds onAdClosed: ")
                if (grantRewards) onAdsGranted.invoke()
            }
        })
    }

    /**
     * Passes each ad event straight through to its own handler, leaving the decision about what a
     * reward or a close means to the caller.
     */
    fun showRewardAds(
        idAds: String,
        handleAdsClosedEvent: () -> Unit = {},
        handleAdsShowFailedEvent: () -> Unit = {},
        handleOnRewardEvent: () -> Unit = {}
    ) {
        AdsUtils.showRewardAds(
            requireActivity(),
            idAds,
            object : ShowAdsCallback() {
                override fun onShowSuccess() {
                    super.onShowSuccess()
                }
                override fun onAdClosed() {
                    super.onAdClosed()
                    handleAdsClosedEvent.invoke()
                }

                override fun onGetReward(amount: Int, type: String) {
                    super.onGetReward(amount, type)
                    handleOnRewardEvent.invoke()
                }

                override fun onShowFailed(message: String?) {
                    super.onShowFailed(message)
                    handleAdsShowFailedEvent.invoke()
                }
            })
    }

    /**
     * loadSuccess runs whether the load succeeds or fails, so callers can use it simply as
     * "loading has finished".
     */
    fun loadInterSuccess(idName: String, loadSuccess: () -> Unit) {
        requireActivity().apply {
            AdsUtils.loadInterstitialAds(this, idName, object : LoadAdsCallback() {
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    Log.d("dev_ads", "onLoadFailed: $idName ==> $message")

                    // On failure the continuation still runs, so the caller is not left waiting.
                    loadSuccess.invoke()
                }

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    loadSuccess.invoke()
                    Log.d("dev_ads", "onLoadSuccess: $idName")
                }
            })
        }
    }


    /**
     * If the fragment is no longer attached, activity is null and neither the ad nor onNextScreen
     * runs.
     */
    fun showInter(idName: String, onNextScreen: () -> Unit) {
        this.activity?.let { context ->
            AdsUtils.showInterstitialAds(context, idName, object : ShowAdsCallback() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("dev", "$idName onAdClosed: ")
                    onNextScreen.invoke()
                }

                override fun onShowFailed(message: String?) {
                    super.onShowFailed(message)
                    Log.d("dev", "$idName onShowFailed: $message")
                    onNextScreen.invoke()
                }
            })
        }

    }

    /**
     * Unlike the other overload, this uses requireActivity, which throws when the fragment is
     * detached. onNextScreen receives true after the ad closes and false when it could not show.
     */
    fun showInter(idName: String, onNextScreen: (Boolean) -> Unit, onSuccess: (() -> Unit)? = null) {
        AdsUtils.showInterstitialAds(requireActivity(), idName, object : ShowAdsCallback() {
            override fun onShowSuccess() {
                super.onShowSuccess()
                onSuccess?.invoke()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Log.d("LoadAds =>>>>>", "$idName onAdClosed: ")
                // onSuccess has already run from onShowSuccess by the time the ad closes and this
                // runs.
                onNextScreen.invoke(true)
            }

            override fun onShowFailed(message: String?) {
                super.onShowFailed(message)
                Log.d("LoadAds =>>>>>", "$idName onShowFailed: $message")
                onNextScreen.invoke(false)
            }
        })
    }

    companion object {
        /**
         * Sets the view's top margin to the status bar height plus the optional extra; for
         * example, an inset of 63 px with margin 16 gives a top margin of 79 px, and a null margin
         * gives 63 px.
         */
        @JvmStatic
        fun applyStatusBarInsetMargin(margin: Int?, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val statusInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            // The safe cast yields null when the view's layout params carry no margins.
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = statusInset + (margin ?: 0)
            view.layoutParams = params

            return insets
        }

        /**
         * Dismisses the progress dialog before the continuation runs, so the next screen does not
         * open under it; the return value is the continuation's Unit result.
         */
        @JvmStatic
        fun dismissHudAndRunInter(hud: KProgressHUD, onNextScreen: () -> Unit): Any {
            hud.dismiss()
            return onNextScreen()
        }

        /**
         * Same as dismissHudAndRunInter, for the rewarded flow.
         */
        @JvmStatic
        fun dismissHudAndRunReward(hud: KProgressHUD, onNextScreen: () -> Unit): Any {
            hud.dismiss()
            return onNextScreen()
        }

        /**
         * Calls the continuation and returns its Unit result.
         */
        @JvmStatic
        fun runFunction(onNextScreen: () -> Unit): Any = onNextScreen()
    }
}
