/*
 * Runs the splash screen: it shows the splash layout, logs a view event and hands the ad flow to a
 * remote-config callback. While the FIRST_SHOW_CMP flag in Hawk is true, onCreateAdsFlow requests
 * consent; otherwise it calls AdsManager.initAds. loadAds arms a 15-second fallback timer and
 * loads the splash ads, and the companion functions, which take the activity as an argument, drive
 * the interstitial steps. The timer and the proceed and closed handlers all end in nextScreen,
 * which opens the language picker on first open and the home screen afterwards.
 */
package com.bramerel.edit.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnemex.ConsentManager
import com.google.ads.pro.manager.AdsManager
import com.orhanobut.hawk.Hawk
import com.bramerel.edit.databinding.LayoutActivitySplashBinding
import com.bramerel.edit.ui.home.view.PhotoHomeActivity
import com.bramerel.edit.ui.language.LanguageActivity
import com.bramerel.edit.ui.main.viewmodel.AdsViewModel
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.logFirebaseEvent
import com.brinedor.ads.AdsUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoSplashActivity : Hilt_PhotoSplashActivity() {
    private lateinit var binding: LayoutActivitySplashBinding

    private val adsViewModel: AdsViewModel by viewModels()

    /**
     * Holds the fallback started in loadAds. The companion steps that show an interstitial or move
     * on cancel it first, so it cannot fire while an ad is on screen.
     */
    private var timeoutJob: Job? = null

    /**
     * Set by the first call to nextScreen. The timer and the ad callbacks can both reach it, and
     * this flag makes later calls return without starting another activity.
     */
    private var navigated = false

    override val isFullScreen: Boolean
        get() = true

    /**
     * Created lazily on first access, which in this class happens in onCreateAdsFlow.
     */
    private val consentManager by lazy(PhotoSplashActivityAction(this, 8) as () -> ConsentManager)


    private fun initFlags() {
        getSharedPreferences("app_prefs", MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logFirebaseEvent("Splash_View")

        initFlags()
        // onCreate itself starts no ad loading; the splash flow continues from the callback object
        // passed here.
        AdsUtils.observeLoadRemoteConfigAds(this, this, PhotoSplashActivityAction(this, 3) as () -> Unit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also stops a pending fallback from calling nextScreen after the activity is destroyed.
        timeoutJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun nextScreen() {
       if (navigated) return
       navigated = true
       // FIRST_OPEN defaults to true when never stored, so a fresh install goes to
       // LanguageActivity, and the home screen opens once false is stored.
       if (Hawk.get("FIRST_OPEN", true)) {
            LanguageActivity.start(this)
        } else {
           startActivity(Intent(this, PhotoHomeActivity::class.java))
       }
    }

    fun loadAds() {
        // Move on anyway if the ads have not finished within the timeout
        timeoutJob = lifecycleScope.launch {
            // 15000 ms is a ceiling: if no ad step has cancelled this job by then, the splash
            // moves on by itself.
            delay(15000L)
            nextScreen()
        }
        lifecycleScope.launch {
            // On first open the top banner, the bottom native ad and the N_Language_All native ad
            // load before the interstitial, while later opens load only the interstitial.
            if (Hawk.get("FIRST_OPEN", true)) {
                AdsLocal.loadAndShowBanner(this@PhotoSplashActivity, "B_Splash_Top", binding.frAdsTop)
                AdsLocal.loadAndShowNative(this@PhotoSplashActivity, "N_Splash_Bottom", binding.frAdsBottom)
                adsViewModel.loadAdsLanguage(this@PhotoSplashActivity, "N_Language_All", "", 0)
                loadAdsInter()
            } else {
                loadAdsInter()
            }
        }
    }

    fun loadAdsInter() {
        AdsLocal.loadInterstitial(
            this, "I_Splash_High",
            PhotoSplashActivityAction(this, 6) as () -> Unit,
            PhotoSplashActivityAction(this, 7) as () -> Unit)
    }

    companion object {
        @JvmStatic
        fun createConsentManager(activity: PhotoSplashActivity): ConsentManager = ConsentManager(activity)

        @JvmStatic
        fun onCreateAdsFlow(activity: PhotoSplashActivity): Any = with(activity) {
            // FIRST_SHOW_CMP also defaults to true, so consent is requested until its callback has
            // run once. That callback stores false and calls loadAds, so later launches take the
            // AdsManager.initAds branch.
            if (Hawk.get("FIRST_SHOW_CMP", true)) {
                consentManager.request(
                    this,
                    emptyList(),
                    System.currentTimeMillis()
                ) { userChoseAdPersonalization ->
                    Hawk.put("FIRST_SHOW_CMP", false)
                    loadAds()
                }
            } else {
                AdsManager.initAds(this, emptyList(), PhotoSplashActivityAction(this, 5) as () -> Unit)
            }
        }

        @JvmStatic
        fun loadAdsAfterConsent(activity: PhotoSplashActivity): Any = activity.loadAds()

        /**
         * Loads the I_Splash_All interstitial with its own pair of callback objects, separate from
         * loadAdsInter, which loads I_Splash_High.
         */
        @JvmStatic
        fun loadInterstitialAllThenShow(activity: PhotoSplashActivity): Any = with(activity) {
                // Fall back to the general splash interstitial
                AdsLocal.loadInterstitial(
                    this, "I_Splash_All",
                    PhotoSplashActivityAction(this, 0) as () -> Unit,
                    PhotoSplashActivityAction(this, 1) as () -> Unit)
        }

        @JvmStatic
        fun proceedAfterAllInterstitialLoad(activity: PhotoSplashActivity): Any = with(activity) {
                        // Cancelling the timer keeps the fallback from firing later, though
                        // nextScreen would ignore it anyway because of navigated.
                        timeoutJob?.cancel()
                        nextScreen()
        }

        @JvmStatic
        fun showSplashAllInterstitial(activity: PhotoSplashActivity): Any = with(activity) {
                        // The timer is cancelled before the ad shows, so navigation waits for the
                        // callback given to showInterstitial instead of cutting a long ad off at
                        // 15 seconds.
                        timeoutJob?.cancel()
                        AdsLocal.showInterstitial(this, "I_Splash_All", PhotoSplashActivityAction(this, 4) as () -> Unit)
        }

        /**
         * Both closed handlers only call nextScreen, and the navigated flag keeps a second call
         * from launching another screen.
         */
        @JvmStatic
        fun onSplashAllInterstitialClosed(activity: PhotoSplashActivity): Any = activity.nextScreen()

        @JvmStatic
        fun showSplashHighInterstitial(activity: PhotoSplashActivity): Any = with(activity) {
                // Same order as the I_Splash_All path: cancel the fallback first, then show the
                // I_Splash_High ad.
                timeoutJob?.cancel()
                AdsLocal.showInterstitial(this, "I_Splash_High", PhotoSplashActivityAction(this, 2) as () -> Unit)
        }

        @JvmStatic
        fun onSplashHighInterstitialClosed(activity: PhotoSplashActivity): Any = activity.nextScreen()
    }
}
