/*
 * Loads one AdMob native ad into a NativeAdView that wraps an inflated layout, then moves that
 * view into whichever FrameLayout is passed to showAds. loadAds inflates the layout and builds an
 * AdLoader. Its native-ad callback binds the ad's assets through populateNativeAdViewMeta and
 * fillData, and its AdListener reports load, failure and impression to the NativeAds base.
 * populateNativeAdViewMeta chooses one of two sets of view ids, and may lay a grid of
 * click-swallowing cells over the ad. layoutAd is set in loadAds and read by the binding code, so
 * loadAds must run before any binding happens.
 */
package com.google.ads.pro.admob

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
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.PreventClick
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.brinedor.proxads.R
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.ads.pro.utils.convertToCamelCase

/**
 * count set to 1 (the default) hides the media view and collapse button as soon as the ad is
 * bound. preventClick, when its status is true, turns on the cell grid and disables chosen asset
 * views.
 */
class AdmobNativeAdsCollap(
    activity: Activity,
    container: FrameLayout?,
    @LayoutRes private var layoutAdId: Int,
    adsId: String,
    private val adOptions: NativeAdOptions?,
    private var tagAds: String = "Native",
    val idShowAds: String,
    val idAdsName: String,
    val preventClick: PreventClick?,
    val count: Int = 1
) : NativeAds<NativeAdView>(activity, container, layoutAdId, adsId) {

    /**
     * The inflated root layout, kept so the binding code can find the grid and the two section
     * containers inside it.
     */
    private var layoutAd: View? = null
    /**
     * Set while a showAds attach is waiting in the container's message queue, so a second call
     * returns early instead of queuing another move.
     */
    private var isRunShowAds = false

    override fun loadAds() {
        super.loadAds()
        try {
            val context = Utils.getContext()
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false because the root goes into the NativeAdView, not directly into
            // the container.
            val rootView = inflater.inflate(layoutAdId, container, false)
            layoutAd = rootView
            ads = NativeAdView(context)
            (ads as NativeAdView).addView(rootView)
            val adLoader = AdLoader.Builder(context, adsId)
            if (adOptions != null) {
                adLoader.withNativeAdOptions(adOptions)
            }
            adLoader.forNativeAd { nativeAd ->
                Log.d("AdsManager", "$tagAds: Adapter class name: ${nativeAd.responseInfo?.mediationAdapterClassName}")
                // Revenue is reported with the mediation adapter class name. A null name becomes
                // the text "null" through toString.
                nativeAd.setOnPaidEventListener { adValue ->
                    Log.d("AdsManager", "$tagAds onPaidEvent")
                    LogPaidEvent.log(
                        context,
                        adValue,
                        nativeAd.responseInfo?.mediationAdapterClassName.toString(),
                        adsId
                    )
                }

                try {
                    // Searches every adapter response in the mediation chain, not only the one
                    // that served the ad.
                    val adapterFacebook =
                        nativeAd.responseInfo?.adapterResponses?.find { it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter" }
                    if (adapterFacebook != null) {
                        isAdsMeta = true
                        // State saving is turned off on the layout, the ad view and the container,
                        // so the framework neither saves nor restores the view state of this ad
                        // tree.
                        layoutAd?.isSaveEnabled = false
                        layoutAd?.isSaveFromParentEnabled = false
                        ads?.isSaveEnabled = false
                        ads?.isSaveFromParentEnabled = false
                        container?.isSaveEnabled = false
                        container?.isSaveFromParentEnabled = false
                        populateNativeAdViewMeta(nativeAd, ads)
                    } else {
                        populateNativeAdViewMeta(nativeAd, ads)
                    }
                } catch (e: Exception) {
                    // A binding failure is printed and swallowed, so the AdListener's load
                    // callbacks still run.
                    e.printStackTrace()
                }
            }
            val adListener: AdListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    // Records the click in the shared AppOpenAdsManager flag.
                    AppOpenAdsManager.isAdOtherClicked = true
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("AdsManager", "$tagAds onAdClosed")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    onLoadFailed(loadAdError.message)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d("AdsManager", "$tagAds onAdImpression")
                    // Success of showing is reported on impression, not when the view is attached.
                    onShowSuccess()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    System.currentTimeMillis()
                    timeStartLoadAds
                    Log.d("AdsManager", "$tagAds onAdLoaded")
                    // isAdsMeta reflects setAdsMeta, which is called only when the Facebook
                    // adapter appears in the response.
                    onLoadSuccess(isAdsMeta)
                    // Undoes the INVISIBLE that showAds sets while the ad is still loading.
                    ads?.visibility = View.VISIBLE
                    try {
                        // The removal is guarded because shimmer may not be in the container.
                        container?.removeView(shimmer)
                    } catch (_: Exception) {
                    }
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.d("AdsManager", "$tagAds onAdOpened")
                }
            }
            val adLoader1 = adLoader.withAdListener(adListener).build()
            Log.d("AdsManager", "$tagAds loadAds")
            // Taken just before the request so it marks when this load started.
            timeStartLoadAds = System.currentTimeMillis()
            adLoader1.loadAd(AdRequest.Builder().build())
            turnOffAutoReload()
        } catch (e: Exception) {
            // Any exception while building the loader is reported as a load failure with its
            // message, which may be null.
            onLoadFailed(e.message)
        }
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            if (isRunShowAds) return
            isRunShowAds = true
            // The flag is reset here; otherwise a null container would block every later showAds
            // call.
            if (container == null) {
                isRunShowAds = false
                return
            } else {
                // Clears whatever the container held before it becomes the current container.
                container.removeAllViews()
                this.container = container
                // Attaching waits for the post. isRunShowAds stays true until the posted block
                // runs, which is the only place it is cleared on this path.
                container.post {
                    if (ads != null) {
                        // While loading, the ad stays INVISIBLE, so it keeps its layout space
                        // under the shimmer. onAdLoaded later makes it visible.
                        if (isLoading) {
                            enableShimmer()
                            (ads as NativeAdView).visibility = View.INVISIBLE
                        } else {
                            (ads as NativeAdView).visibility = View.VISIBLE
                        }
                        // A view can have only one parent, so it is detached from its old
                        // container first. addView would throw otherwise.
                        var parent = (ads!!.parent as ViewGroup?)
                        parent?.removeView(ads!!)
                        container.addView(ads as NativeAdView)
                    }
                    isRunShowAds = false
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        // Callbacks are cleared before destroying. Setting ads to null makes a later showAds
        // attach nothing until loadAds runs again.
        clearAllAdsCallback()
        ads?.destroy()
        ads = null
    }


    /**
     * The second branch is chosen unless both checks hold. Example: if the layout contains
     * layoutAdsMeta and the response lists the Facebook adapter, the views with the "2" ids are
     * bound and the prevent-click grid may appear. In any other case, the plain ids are bound and
     * the grid is hidden.
     */
    private fun populateNativeAdViewMeta(nativeAd: NativeAd?, adView: NativeAdView?) {
        val grid = layoutAd?.findViewById<GridLayout>(R.id.grid_layout)
        val layoutAdsOther: ConstraintLayout? = layoutAd?.findViewById(R.id.layoutAdsOther)
        val layoutAdsMeta: ConstraintLayout? = layoutAd?.findViewById(R.id.layoutAdsMeta)

        // Kiểm tra xem có phải là layout Meta hay không
        val isMetaLayout = layoutAdsMeta != null
        // This repeats the adapter search from loadAds, so this method decides for itself when
        // called.
        val isFacebookAd = nativeAd?.responseInfo?.adapterResponses
            ?.find { it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter" } != null

        // Nếu đúng là layout Meta và quảng cáo là Facebook, thì xử lý layout Meta
        if (isMetaLayout && isFacebookAd) {
            // Ẩn layoutAdsOther và hiển thị layoutAdsMeta
            layoutAdsOther?.visibility = View.GONE
            layoutAdsMeta?.visibility = View.VISIBLE

            // Xử lý các thành phần MediaView và collapse button
            val adMediaMeta = adView?.findViewById<MediaView>(R.id.ad_media2)
            adView?.setMediaView(adMediaMeta)

            val collapseButton = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
            // The collapse button hides the media view and itself. Nothing in this class shows
            // them again.
            collapseButton?.setOnClickListener {
                adView?.mediaView?.visibility = View.GONE
                collapseButton.visibility = View.GONE
            }

            // Ẩn media view và collapse button nếu có điều kiện
            if (count == 1) {
                adView?.mediaView?.visibility = View.GONE
                collapseButton?.visibility = View.GONE
            }

            Log.e("AdsManager", "populateNativeAdViewTruyen: $layoutAdsOther - $layoutAdsMeta- $grid")

            // Đảm bảo xử lý ads cho phần Meta
            adView?.headlineView = adView?.findViewById(R.id.ad_headline2)
            adView?.bodyView = adView?.findViewById(R.id.ad_body2)
            adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action2)
            adView?.iconView = adView?.findViewById(R.id.ad_app_icon2)
            adView?.advertiserView = adView?.findViewById(R.id.ad_advertiser2)
            // The rating view is looked up by name at runtime rather than through R. Both branches
            // use the same name, so both layouts share one rating id.
            val ratingView = adView?.resources?.getIdentifier(
                "ad_rating", "id", adView.context.packageName
            )?.let { adView.findViewById<View>(it) }
            adView?.starRatingView = ratingView

            // Xử lý preventClick nếu có
            if (preventClick?.status == true) {
                grid?.visibility = View.VISIBLE
                // The grid needs its measured size, so it is built after layout
                grid?.let { g -> g.post { buildPreventClickGrid(g) } }
                if (preventClick.ad_media == true) {
                    adView?.mediaView?.isEnabled = false
                    adView?.mediaView?.isClickable = false
                }
                if (preventClick.ad_headline == true) {
                    adView?.headlineView?.isEnabled = false
                    adView?.headlineView?.isClickable = false
                }
                if (preventClick.ad_advertiser == true) {
                    adView?.advertiserView?.isEnabled = false
                    adView?.advertiserView?.isClickable = false
                }
                if (preventClick.ad_body == true) {
                    adView?.bodyView?.isEnabled = false
                    adView?.bodyView?.isClickable = false
                }
                if (preventClick.ad_call_to_action == true) {
                    adView?.callToActionView?.isEnabled = false
                    adView?.callToActionView?.isClickable = false
                }
                if (preventClick.ad_app_icon == true) {
                    adView?.iconView?.isEnabled = false
                    adView?.iconView?.isClickable = false
                }
            } else {
                // With prevention off, the grid is removed from layout so it covers nothing.
                grid?.visibility = View.GONE
            }

            // Đổ dữ liệu quảng cáo
            fillData(nativeAd, adView)
        } else {
            // Nếu không phải layout Meta, hoặc không phải quảng cáo Facebook, xử lý như cũ
            grid?.visibility = View.GONE

            val adMedia = adView?.findViewById<MediaView>(R.id.ad_media)
            adView?.setMediaView(adMedia)

            // Apply change to collapse button
            val collapseButton = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
            collapseButton?.setOnClickListener {
                adView?.mediaView?.visibility = View.GONE
                collapseButton.visibility = View.GONE
            }

            if (count == 1) {
                adView?.mediaView?.visibility = View.GONE
                collapseButton?.visibility = View.GONE
            }

            // headline
            adView?.headlineView = adView?.findViewById(R.id.ad_headline)
            // bodyView
            adView?.bodyView = adView?.findViewById(R.id.ad_body)
            // callToActionView
            adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)
            // iconView
            adView?.iconView = adView?.findViewById(R.id.ad_app_icon)
            // advertiserView
            adView?.advertiserView = adView?.findViewById(R.id.ad_advertiser)
            // starRatingView
            val ratingView = adView?.resources?.getIdentifier(
                "ad_rating", "id", adView.context.packageName
            )?.let { adView.findViewById<View>(it) }
            adView?.starRatingView = ratingView

            // Assets are filled only after every asset view has been registered on adView.
            fillData(nativeAd, adView)
        }
    }


    /**
     * Builds a square numCol by numCol grid, filled row by row. Example: numCol 3 on a 300x150
     * grid gives 9 cells of 100x50. With preventClickPos [0, 4, 8], only the diagonal cells are
     * visible. Invisible cells get no touches, so clicks in those places reach the ad.
     */
    private fun buildPreventClickGrid(grid: GridLayout) {
        val numColumn = preventClick?.numCol ?: 0
        grid.columnCount = numColumn
        grid.rowCount = numColumn
        val numberButton = numColumn * numColumn
        val preventClickPos = preventClick?.preventClickPos
        for (i in 0 until numberButton) {
            val nativeAdAdmobPreventClickView = View(activity)
            // colorButton must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // the cell is left without a background color.
            try {
                nativeAdAdmobPreventClickView.setBackgroundColor(
                    Color.parseColor(
                        preventClick?.colorButton.toString()
                    )
                )
            } catch (_: Exception) {
            }
            val layoutParams = GridLayout.LayoutParams()
            nativeAdAdmobPreventClickView.layoutParams = layoutParams
            val params = GridLayout.LayoutParams()
            // Cell sizes use the grid's measured size, which is why the grid is built inside a
            // post.
            params.width = grid.width / numColumn
            params.height = grid.height / numColumn
            nativeAdAdmobPreventClickView.layoutParams = params
            // Swallows the click so it does not reach the ad below
            nativeAdAdmobPreventClickView.setOnClickListener { }
            // A cell is visible only when its index appears in preventClickPos. A null list hides
            // every cell.
            if (checkExit(preventClickPos, i)) {
                nativeAdAdmobPreventClickView.visibility = View.VISIBLE
            } else {
                nativeAdAdmobPreventClickView.visibility = View.INVISIBLE
            }
            // Cells are added in index order, so index i sits at row i / numCol and column i %
            // numCol.
            grid.addView(nativeAdAdmobPreventClickView)
        }
    }
}

/**
 * Each asset sits in its own try, so a failure on one leaves the others filled. A null asset makes
 * its view INVISIBLE, which keeps its space, rather than GONE.
 */
private fun fillData(nativeAd: NativeAd?,adView: NativeAdView?){
    try {
        (adView?.headlineView as TextView?)?.text = nativeAd?.headline
    }catch (e:Exception){ }

    try {
        if(nativeAd?.body==null){
            adView?.bodyView?.visibility = View.INVISIBLE
        }else{
            adView?.bodyView?.visibility = View.VISIBLE
            (adView?.bodyView as TextView?)?.text = nativeAd.body
        }
    }catch (e:Exception){  }

    try {
        // Example: "Install, Now" becomes "Install" before convertToCamelCase. Only a Button or an
        // AppCompatTextView gets this text. Any other view type stays visible with its text
        // unchanged.
        if(nativeAd?.callToAction==null){
            adView?.callToActionView?.visibility = View.INVISIBLE
        }else{
            adView?.callToActionView?.visibility = View.VISIBLE
            try {
                // Only the part before the first comma is shown
                if((adView?.callToActionView is Button)){
                    (adView?.callToActionView as Button?)?.text = nativeAd.callToAction!!.split(",").toTypedArray()[0].convertToCamelCase()
                }
                else if((adView?.callToActionView is AppCompatTextView)){
                    (adView?.callToActionView as AppCompatTextView?)?.text = nativeAd.callToAction!!.split(",").toTypedArray()[0].convertToCamelCase()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }catch (e:Exception){ }

    try {
        if(nativeAd?.icon==null){
            adView?.iconView?.visibility = View.INVISIBLE
        }
        else{
            adView?.iconView?.visibility = View.VISIBLE
            (adView?.iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
        }
    }catch (e:Exception){  }

    try {
        if(nativeAd?.price==null){
            adView?.priceView?.visibility = View.INVISIBLE
        }else{
            adView?.priceView?.visibility = View.VISIBLE
            (adView?.priceView as TextView?)?.text = nativeAd.price
        }
    }catch (e:Exception){  }

    try {
        if(nativeAd?.store==null){
            adView?.storeView?.visibility = View.INVISIBLE
        }else{
            adView?.storeView?.visibility = View.VISIBLE
            (adView?.storeView as TextView?)?.text = nativeAd.store
        }
    }catch (e:Exception){  }

    try {
        if(nativeAd?.starRating==null){
            adView?.starRatingView?.visibility = View.INVISIBLE
        }else{
            adView?.starRatingView?.visibility = View.VISIBLE
            (adView?.starRatingView as RatingBar?)?.rating = nativeAd.starRating!!.toFloat()
        }
    }catch (e:Exception){  }

    try {
        if(nativeAd?.advertiser==null){
            adView?.advertiserView?.visibility = View.INVISIBLE
        }else{
            adView?.advertiserView?.visibility = View.VISIBLE
            (adView?.advertiserView as TextView?)?.text = nativeAd.advertiser
        }
    }catch (e:Exception){   }

    // The ad is registered on the view last, after every asset view is filled, and only when both
    // are non-null.
    if(nativeAd!=null && adView!=null){
        adView.setNativeAd(nativeAd)
    }
}

/**
 * True when value occurs in the list. An empty or null list gives false.
 */
private fun checkExit(list: List<Int>?, value: Int): Boolean
{
    // Example: for list [0, 4, 8] and value 4, it returns true at the second element. For value 5,
    // it falls through to false.
    for (e in list.orEmpty())
    {
        if (e == value) {
            return true
        }
    }
    return false
}
