/*
 * Loads one AppLovin MAX native ad and shows it inside a FrameLayout. loadAds inflates the ad
 * layout, binds its view IDs into a MaxNativeAdView and starts a MaxNativeAdLoader. The loader's
 * listener logs revenue, reports failures and clicks, and on success fills the returned view and
 * stores it in ads. showAds clears the target container and posts attachAdToLayout, which moves
 * the stored view into it and keeps it hidden behind the shimmer while loading is still flagged.
 * populateNativeAdView wires the collapse, close and countdown controls and the optional
 * tap-absorbing grid, then copies each ad asset and hides any slot whose asset is null.
 */
package com.google.ads.pro.max

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.PreventClick
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.ads.pro.utils.convertToCamelCase
import com.brinedor.proxads.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * tagAds only prefixes log messages, idShowAds goes to LogPaidEvent with every paid event,
 * preventClick drives the overlay grid, and showMedia set to false hides the media slot and
 * collapse icon, while null leaves them shown.
 */
class MaxNativeAds(
    activity: Activity,
    container: FrameLayout?,
    @LayoutRes private var layoutAdId: Int,
    adsId: String,
    private var tagAds: String = "Native",
    val idShowAds: String,
    val preventClick: PreventClick?,
    val showMedia: Boolean?,


    ) : NativeAds<MaxNativeAdView>(activity, container, layoutAdId, adsId) {
    /**
     * Root view inflated by each loadAds call; the binder is built on it and the prevent-click
     * grid is looked up in it, not in the loaded adView.
     */
    private var layoutAd: View? = null

    /**
     * After base cleanup, drops the ads reference, so a later showAds attaches nothing until
     * loadAds runs again.
     */
    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        ads = null

    }

    override fun loadAds() {
        super.loadAds()
        val context = Utils.context
        // The container is passed only to supply layout params; attachToRoot is false, so the view
        // is added later by attachAdToLayout.
        layoutAd =
            LayoutInflater.from(context).inflate(layoutAdId, container, false)
        // Maps the layout's R.id views to MAX slots; populateNativeAdView later reaches them
        // through titleTextView, bodyTextView and the other binder accessors.
        val binder: MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(layoutAd!!)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setAdvertiserTextViewId(R.id.ad_advertiser)
            .setIconImageViewId(R.id.ad_app_icon)
            .setMediaContentViewGroupId(R.id.ad_media)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .build()
        // Placeholder handed to loadAd below; onNativeAdLoaded replaces ads with the view the
        // loader returns.
        ads = MaxNativeAdView(binder, context)
        try {

            val nativeAdLoader = MaxNativeAdLoader(adsId, context)
            // Fires once per paid impression and forwards the ad and idShowAds to LogPaidEvent.
            nativeAdLoader.setRevenueListener { ad->
                Log.d("AdsManager", "$tagAds onPaidEvent"+ ad.revenue)
                LogPaidEvent.log(
                    context,
                    ad,
                    idShowAds
                )

            }
            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {

                /**
                 * Called when the native ad fails to load.
                 */
                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("AdsManager", "onNativeAdLoadFailed: ")
                    Log.d(
                        "AdsManager", "$tagAds onNativeAdLoadFailed: " + error.message
                    )
                    // Passes only the error message on to the base class's failure handling.
                    onLoadFailed(error.message)

                }

                /**
                 * Called when the native ad view loads after calling `MaxNativeAdLoader.loadAd()`.
                 */
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    Log.e("AdsManager", "onNativeAdLoaded: ")
                    val currentTime = System.currentTimeMillis()
                    val elapsedTime = currentTime - timeStartLoadAds


                    Log.d(
                        "AdsManager", "$tagAds onNativeAdLoaded " + ad.networkName
                    )
                    // The success callback runs before the view is filled and before ads is
                    // swapped, so anything it triggers still sees the previous ads value.
                    onLoadSuccess()
                    populateNativeAdView(ad.nativeAd, nativeAdView)
                    ads = nativeAdView
                    (this@MaxNativeAds.ads as MaxNativeAdView?)?.isVisible = true
                    try {
                        // Removes the loading shimmer from whichever container is current; a
                        // failure here is ignored so the ad still stays visible.
                        container?.removeView(shimmer)
                    } catch (_: Exception) {
                    }
                }

                /**
                 * Called when the native ad view is clicked.
                 */
                override fun onNativeAdClicked(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onNativeAdClicked")
                    // Records in AppOpenAdsManager that a non app-open ad was clicked.
                    AppOpenAdsManager.isAdOtherClicked = true
                }

                /**
                 * Called when the native ad view expires.
                 */
                override fun onNativeAdExpired(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onNativeAdExpired")
                }


            })
            Log.d("AdsManager", "$tagAds loadAdsNativeMAX")
            // Set just before loadAd so onNativeAdLoaded can measure load time from this moment.
            timeStartLoadAds = System.currentTimeMillis()
            nativeAdLoader.loadAd(ads)
        } catch (e: Exception) {
            Log.d("AdsManager", "loadAdsException: $e")
        }

        // Sits outside the try block, so it runs even when creating the loader throws.
        turnOffAutoReload()
    }


    /**
     * isRunShowAds blocks a second attach while one is still posted; it is cleared on a null
     * container or at the end of attachAdToLayout.
     */
    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            if (isRunShowAds) return
            isRunShowAds = true
            if (container == null) {
                isRunShowAds = false
                return
            }
            container.removeAllViews()
            this.container = container

            // Posting defers the attach until the container's message queue gets to it, after
            // removeAllViews has taken effect.
            container.post { attachAdToLayout(container) }

        } catch (_: Exception) {
        }
    }

    private var isRunShowAds = false


    private fun attachAdToLayout(
        layout: FrameLayout
    ) {
        // If ads is null, for example after destroyAds, nothing is added but the guard flag is
        // still cleared.
        val adView = (this.ads as MaxNativeAdView?)
        if (adView != null) {
            // While a load is still in flight the view is added INVISIBLE, so it keeps its space
            // under the shimmer; onNativeAdLoaded makes it visible later.
            if (this.isLoading) {
                this.enableShimmer()
                adView.isInvisible = true
            } else {
                adView.isVisible = true
            }
            (adView.parent as ViewGroup?)?.removeView(adView)
            layout.addView(adView)
        }
        this.isRunShowAds = false
    }


    /**
     * Fills the grid with numCol by numCol cells in row-major order; for example numCol 3 gives
     * indices 0 to 8, and a 300 px wide grid gets cells 100 px wide.
     */
    private fun buildPreventClickGrid(
        grid: GridLayout
    ) {
        val size = this.preventClick!!.numCol ?: 0
        // Áp dụng số cột và số dòng bằng size
        grid.columnCount = size
        grid.rowCount = size
        val totalCells = size * size
        val posSet = this.preventClick.preventClickPos
        for (i in 0 until totalCells) {
            val view = View(this.activity)
            try {
                // Colour comes from colorButton's string form; an unparsable value leaves the cell
                // with no background.
                view.setBackgroundColor(Color.parseColor(this.preventClick.colorButton.toString()))
            } catch (_: Exception) {
            }

            view.layoutParams = GridLayout.LayoutParams()
            val params =
                GridLayout.LayoutParams()
            params.width = grid.width / size
            params.height = grid.height / size
            view.layoutParams = params
            // Consumes the tap so it does not reach the ad below
            view.setOnClickListener { onEmptyClick(it) }
            val check = checkExit(posSet, i)
            // Only cells whose index is in preventClickPos are VISIBLE; INVISIBLE views receive no
            // touches, so taps there reach the ad beneath.
            view.visibility = if (check) View.VISIBLE else View.INVISIBLE
            grid.addView(view)
        }
    }


    companion object {
        /**
         * Does nothing; setting it as a click listener makes a cell clickable, so the cell absorbs
         * the tap.
         */
        private fun onEmptyClick(view: View) {}

        /**
         * Empties the ad view and sets it GONE; it stays in its container but takes no space.
         */
        private fun hideAdView(adView: MaxNativeAdView, clickedView: View) {
            adView.removeAllViews()
            adView.visibility =  View.GONE
        }

        /**
         * Hides only the media slot and the collapse icon, leaving the rest of the ad in place.
         */
        private fun hideCollapseAndMedia(
            adView: MaxNativeAdView,
            ivCollapse: AppCompatImageView,
            clickedView: View
        ) {
            adView.mediaContentViewGroup?.visibility =   View.GONE
            ivCollapse.visibility =  View.GONE
        }


    }


    /**
     * Called with the loader's view before it is stored in ads; lookups of optional controls
     * return null when the layout lacks them, and those steps are then skipped.
     */
    private fun populateNativeAdView(nativeAd: MaxNativeAd?, adView: MaxNativeAdView?) {
        val ivCollapse = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
        ivCollapse?.setOnClickListener { clickedView ->
            hideCollapseAndMedia(adView!!, ivCollapse, clickedView)
        }
        if (this.showMedia == false) {
            adView?.mediaContentViewGroup?.visibility = View.GONE
            ivCollapse?.visibility = View.GONE
        }
        val ivClose = adView?.findViewById<AppCompatImageView>(R.id.iv_close_ad)
        ivClose?.setOnClickListener { clickedView -> hideAdView(adView!!, clickedView) }


        // The countdown starts at 3 and decrements before each update, so it shows 2, 1 and 0 a
        // second apart, then shows the close icon and hides itself.
        val tvTimeCountDown = adView?.findViewById<AppCompatTextView>(R.id.tv_time_countdown)
        if (tvTimeCountDown != null) {
            tvTimeCountDown.isVisible = true
            var timeRemaining = 3 // 3 giây countdown
            CoroutineScope(Dispatchers.Default).launch {
                while (timeRemaining > 0) {
                    delay(1000) // Chờ 1 giây
                    timeRemaining-- // Giảm đi một giây

                    // Cập nhật UI trên main thread
                    withContext(Dispatchers.Main) {
                        tvTimeCountDown.text = timeRemaining.toString()
                    }
                }
                withContext(Dispatchers.Main) {
                    ivClose?.isVisible = true
                    tvTimeCountDown.isVisible = false
                }
            }
        }

        // Built in a post so the grid has been measured and its width and height are non-zero when
        // cells are sized.
        val grid = layoutAd?.findViewById<GridLayout>(R.id.grid_layout)
        if (this.preventClick?.status == true) {
            grid?.isVisible = true
            grid?.post { buildPreventClickGrid(grid) }
        } else {
            grid?.isVisible = false
        }

        // Each asset is set in its own try block, so one missing view or asset does not stop the
        // others from being filled.
        try {
            adView!!.titleTextView.text = nativeAd!!.title
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // A null asset makes its slot INVISIBLE rather than GONE, so the layout keeps its
            // shape.
            if (nativeAd!!.body == null) {
                adView!!.bodyTextView.visibility =   View.INVISIBLE
            } else {
                adView!!.bodyTextView.visibility =   View.VISIBLE
                adView.bodyTextView.text = nativeAd.body
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (nativeAd!!.advertiser == null) {
                adView!!.advertiserTextView.visibility =   View.INVISIBLE
            } else {
                adView!!.advertiserTextView.visibility =   View.VISIBLE
                adView.advertiserTextView.text = nativeAd.advertiser
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (nativeAd!!.icon == null) {
                adView!!.iconImageView.visibility =   View.INVISIBLE
            } else {
                adView!!.iconImageView.visibility =   View.VISIBLE
                // The icon is loaded from the asset's URI.
                adView.iconImageView.setImageURI(nativeAd.icon!!.uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (nativeAd!!.mediaView == null) {
                adView!!.mediaContentViewGroup.visibility =   View.INVISIBLE
            } else {

                adView!!.mediaContentViewGroup.visibility =   View.VISIBLE
                // Old children are cleared first, so a repeated fill does not stack media views.
                adView.mediaContentViewGroup.removeAllViews()
                adView.mediaContentViewGroup.addView(nativeAd.mediaView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (nativeAd!!.optionsView == null) {
                adView!!.optionsContentViewGroup.visibility =   View.INVISIBLE
            } else {
                adView!!.optionsContentViewGroup.visibility =   View.VISIBLE
                // Same clear-then-add step for the options view.
                adView.optionsContentViewGroup.removeAllViews()
                adView.optionsContentViewGroup.addView(nativeAd.optionsView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (nativeAd!!.callToAction == null) {
                adView!!.callToActionButton.visibility =   View.INVISIBLE
            } else {
                adView!!.callToActionButton.visibility =   View.VISIBLE
                // Only the text before the first comma is used, passed through convertToCamelCase.
                adView.callToActionButton.text =
                    convertToCamelCase(nativeAd.callToAction!!.split(",").toTypedArray()[0])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Linear scan that returns true as soon as i appears in posSet, and false for an empty list.
     */
    private fun checkExit(posSet: List<Int>, i: Int): Boolean {
        posSet.forEach {
            if (it == i) return true
        }
        return false
    }
}
