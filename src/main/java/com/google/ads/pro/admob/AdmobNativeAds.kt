/*
 * Loads one AdMob native ad into a NativeAdView that wraps a layout inflated from layoutAdId,
 * binds the ad's assets into that layout, and places the view in a FrameLayout container. loadAds
 * builds the view and the AdLoader. The loader's native-ad callback binds assets through
 * populateNativeAdViewMeta and then fillData. The listener's onAdLoaded reveals the view and
 * removes the shimmer. showAds can run before or after loading finishes: it moves the same view
 * into a container and shows a shimmer while isLoading is still true. The fields layoutAd, ads,
 * container and isAdsMeta are shared across these callbacks, and the preventClick settings decide
 * whether a click-blocking grid is drawn over the ad.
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
 * A showMedia of false hides the media view and collapse button, while null or true leaves them
 * visible. A preventClick with status true turns on the overlay grid and per-asset click
 * disabling.
 */
class AdmobNativeAds(
    activity: Activity,
    container: FrameLayout?, @LayoutRes private var layoutAdId: Int, adsId: String, private val adOptions: NativeAdOptions?, private var tagAds: String = "Native",
    val  idShowAds: String,
    val idAdsName: String,
    val preventClick: PreventClick?,
    val showMedia: Boolean?
) : NativeAds<NativeAdView?>(activity, container, layoutAdId, adsId) {

    /**
     * Holds the inflated ad layout so populateNativeAdViewMeta can find its child views; each call
     * to loadAds replaces it.
     */
    private var layoutAd: View? = null

    /**
     * Callbacks are cleared before the ad is destroyed, and ads is set to null so a later showAds
     * finds nothing to attach.
     */
    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        ads?.destroy()
        ads = null
    }

    override fun loadAds() {
        super.loadAds()
        try {
            val context = Utils.getContext()
            // Passing container as the parent only supplies layout params; with attachToRoot
            // false, the layout ends up attached only to the NativeAdView built next.
            layoutAd = LayoutInflater.from(context).inflate(layoutAdId, container, false)
            // The view exists before the request is sent, so showAds can already place it, as
            // invisible, while the ad is still loading.
            ads = NativeAdView(context).apply { addView(layoutAd) }

            val builder = AdLoader.Builder(context, adsId)
            this.adOptions?.let { builder.withNativeAdOptions(it) }
            // Runs for each native ad the loader returns and binds it into the single ads view
            // created above.
            builder.forNativeAd { nativeAd ->
                Log.d("AdsManager", "$tagAds: Adapter class name: ${nativeAd.responseInfo?.mediationAdapterClassName}")
                // Each paid event is logged with the ad's value, its mediation adapter class name
                // (the text "null" when absent) and the ad unit id.
                nativeAd.setOnPaidEventListener { adValue ->
                    Log.d("AdsManager", "$tagAds onPaidEvent")
                    LogPaidEvent.log(
                        context, adValue,
                        nativeAd.responseInfo?.mediationAdapterClassName.toString(),
                        adsId
                    )
                }
                try {
                    // A match among the adapter responses sets isAdsMeta and turns off saving and
                    // restoring of view state for the layout, the ad view and the container. Both
                    // branches bind through populateNativeAdViewMeta, which repeats the adapter
                    // check itself.
                    val metaAdapter =
                        nativeAd.responseInfo?.adapterResponses?.find { it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter" }
                    if (metaAdapter != null) {
                        isAdsMeta = true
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
                    // Binding errors are only printed; they do not reach onLoadFailed.
                    e.printStackTrace()
                }
            }

            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    AppOpenAdsManager.isAdOtherClicked = true

                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("AdsManager", "$tagAds onAdClosed")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Load failures are passed on as the SDK's error message.
                    onLoadFailed(loadAdError.message)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d("AdsManager", "$tagAds onAdImpression")
                    // Show success is reported on impression, not when the view is attached.
                    onShowSuccess()

                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    System.currentTimeMillis()
                    val timeLoadAds = timeStartLoadAds
                    Log.d("AdsManager", "$tagAds onAdLoaded")
                    // isAdsMeta is set to true only by the native-ad callback and is never reset
                    // in this class.
                    onLoadSuccess(isAdsMeta)
                    // This undoes the INVISIBLE state that showAds applies while loading, then
                    // drops the shimmer from the current container; any error from removeView is
                    // ignored.
                    ads?.visibility = View.VISIBLE
                    try {
                        container?.removeView(shimmer)
                    } catch (e: Exception) {
                    }
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.d("AdsManager", "$tagAds onAdOpened")
                }
            }).build()

            // Load ads
            Log.d("AdsManager", "$tagAds loadAds")
            // The load start time is recorded just before the request is sent.
            timeStartLoadAds = System.currentTimeMillis()
            adLoader.loadAd(AdRequest.Builder().build())

            turnOffAutoReload()
        } catch (e: Exception) {
            // Errors from inflating the layout or building the loader are reported with the
            // exception message, which may be null.
            onLoadFailed(e.message)
        }
    }

    /**
     * Guards against a second showAds call while a posted attach is still pending; the posted
     * block resets it.
     */
    private var isRunShowAds: Boolean = false


    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            if (isRunShowAds) return
            isRunShowAds = true
            if (container == null) {
                isRunShowAds = false
                return
            }
            // Recording the container here is what lets onAdLoaded later remove the shimmer from
            // this same container.
            container.removeAllViews()
            this.container = container

            // The attach is deferred to the container's message queue. A still-loading ad is kept
            // INVISIBLE, so it holds its space under the shimmer. The view is detached from any
            // earlier parent first, because addView throws if a view already has one.
            container.post {
                ads?.let {
                    if (isLoading) {
                        enableShimmer()
                        it.visibility = View.INVISIBLE
                    } else {
                        it.visibility = View.VISIBLE
                    }
                    val oldParent = it.parent as ViewGroup?
                    if (oldParent != null) {
                        oldParent.removeView(it)
                    }
                    container.addView(it)
                }
                isRunShowAds = false
            }
        } catch (e: Exception) {
        }
    }



    /**
     * Picks one of two sets of view ids. The ids ending in 2 inside layoutAdsMeta are used only
     * when the layout contains layoutAdsMeta and the response includes the matched adapter; in
     * every other case the plain ids are used. For example, a layout with no layoutAdsMeta takes
     * the plain ids even for that adapter, because the let returns null.
     */
    private fun populateNativeAdViewMeta(nativeAd: NativeAd?, adView: NativeAdView?) {
        val grid_layout = layoutAd?.findViewById<GridLayout>(R.id.grid_layout)
        val layoutAdsOther = layoutAd?.findViewById<ConstraintLayout>(R.id.layoutAdsOther)
        val layoutAdsMeta = layoutAd?.findViewById<ConstraintLayout>(R.id.layoutAdsMeta)
        var adapterResponse = layoutAdsMeta?.let {
            nativeAd?.responseInfo?.adapterResponses?.find { it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter" }
        }
        if (layoutAdsMeta != null && adapterResponse != null) {
            layoutAdsOther?.visibility = View.GONE
            layoutAdsMeta.visibility = View.VISIBLE
            val adMedia = adView?.findViewById<MediaView>(R.id.ad_media2)
            adView?.mediaView = adMedia
            // Tapping iv_collapse hides both the media view and the button itself. showMedia ==
            // false hides them up front, and null counts as not false.
            val iv_collapse = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
           iv_collapse?.setOnClickListener {
               adView?.mediaView?.visibility = View.GONE
               iv_collapse.visibility = View.GONE
           }
            if(showMedia == false) {
                adView?.mediaView?.visibility = View.GONE
                iv_collapse?.visibility = View.GONE
            }
            Log.e("AdsManager", "populateNativeAdViewTruyen: $layoutAdsOther - $layoutAdsMeta- $grid_layout")
            adView?.headlineView = adView?.findViewById<View>(R.id.ad_headline2)
            adView?.bodyView = adView?.findViewById<View>(R.id.ad_body2)
            adView?.callToActionView = adView?.findViewById<View?>(R.id.ad_call_to_action2)
            adView?.iconView = adView?.findViewById<View?>(R.id.ad_app_icon2)
            adView?.advertiserView = adView?.findViewById<View?>(R.id.ad_advertiser2)

            // The rating view is resolved by resource name at runtime instead of through a
            // compiled R id.
            adView?.starRatingView = adView?.findViewById<View?>(
                adView.resources.getIdentifier("ad_rating", "id", adView.context.packageName)
            )
            if (this.preventClick != null && this.preventClick.status == true) {
                grid_layout?.visibility = View.VISIBLE
                // The grid is filled after a post, so it has been measured by then; fillGrid
                // divides getWidth and getHeight by the cell count per side, and both are 0 before
                // layout.
                grid_layout?.post {
                    fillGrid(this, grid_layout)
                }
                // Each true flag disables and unclicks the matching asset view. Views whose flag
                // is false or null are left as they are.
                if (this.preventClick.ad_media == true) {
                    adView?.mediaView?.isEnabled= false
                    adView?.mediaView?.isClickable= false
                }
                if (this.preventClick.ad_headline == true) {
                    adView?.headlineView?.isEnabled = false
                    adView?.headlineView?.isClickable = false
                }
                if (this.preventClick.ad_advertiser == true) {
                        adView?.advertiserView?.isEnabled= false
                        adView?.advertiserView?.isClickable= false
                    }
                if (this.preventClick.ad_body == true) {
                    adView?.bodyView?.isEnabled= false
                    adView?.bodyView?.isClickable= false
                }
                if (this.preventClick.ad_call_to_action == true) {
                    adView?.callToActionView?.isEnabled= false
                    adView?.callToActionView?.isClickable= false
                }
                if (this.preventClick.ad_app_icon == true) {
                    adView?.iconView?.isEnabled= false
                    adView?.iconView?.isClickable= false
                }
            }else {
                grid_layout?.visibility= View.GONE
            }
            // fillData runs after the asset views are registered on adView, because it reads them
            // back from adView.
            fillData(nativeAd, adView)

        }
        else {
            // The else branch binds the same assets to the plain ids outside layoutAdsMeta, with
            // no overlay grid and no click disabling.
            grid_layout?.visibility = View.GONE
            val adMedia = adView?.findViewById<MediaView>(R.id.ad_media)
            adView?.mediaView = adMedia
            val iv_collapse = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
            iv_collapse?.setOnClickListener {
                adView?.mediaView?.visibility = View.GONE
                iv_collapse.visibility = View.GONE
            }
            if(showMedia == false) {
                adView?.mediaView?.visibility = View.GONE
                iv_collapse?.visibility = View.GONE
            }
        adView?.headlineView = adView?.findViewById<View>(R.id.ad_headline)
        adView?.bodyView = adView?.findViewById<View>(R.id.ad_body)
        adView?.callToActionView = adView?.findViewById<View?>(R.id.ad_call_to_action)
        adView?.iconView = adView?.findViewById<View?>(R.id.ad_app_icon)
        adView?.advertiserView = adView?.findViewById<View?>(R.id.ad_advertiser)
        adView?.starRatingView = adView?.findViewById<View?>(
            adView.resources.getIdentifier("ad_rating", "id", adView.context.packageName)
        )
        fillData(nativeAd, adView)
        }
    }

    // Swallows clicks on the overlay cells so they don't reach the ad.
    private fun noopClick(view: View?) {}

    /**
     * Builds an n-by-n grid of cells, where n is preventClick.numCol, or 0 when that is null,
     * which adds no cells. Cells are indexed in row-major order, and only indices listed in
     * preventClickPos are visible. For example, numCol 3 on a 300-pixel-wide grid makes nine
     * 100-pixel-wide cells; a preventClickPos of [0, 4] shows the top-left and centre cells.
     */
    private fun fillGrid(ad: AdmobNativeAds, grid_layout: GridLayout) {
        val num_col = ad.preventClick?.numCol
        val numRows = num_col ?: 0

        grid_layout.columnCount = numRows
        grid_layout.rowCount = numRows

        val numCells = numRows * numRows

        // preventClick is non-null here because the only caller first checks that it is set and
        // has status true.
        val rowIndices = ad.preventClick!!.preventClickPos

        for (i in 0 until numCells) {
            val cell = View(ad.activity!!)
            // Color.parseColor throws IllegalArgumentException for a colorButton string it cannot
            // parse; the cell is then left without a background color.
            try {
                // colorButton is converted with toString, so a null colorButton becomes the text
                // "null".
                cell.setBackgroundColor(Color.parseColor(ad.preventClick!!.colorButton.toString()))
            } catch (_: Exception) {
            }
            cell.layoutParams = GridLayout.LayoutParams()
            val params = GridLayout.LayoutParams()
            params.width= grid_layout.getWidth() / numRows
            params.height= grid_layout.getHeight() / numRows
            cell.layoutParams = params
            // A visible cell consumes taps on its area; an INVISIBLE cell receives no touches, so
            // taps there pass through to the ad beneath.
            cell.setOnClickListener { noopClick(cell) }

            if (checkExit(rowIndices,i)) {
                cell.visibility = View.VISIBLE
            } else {
                cell.visibility = View.INVISIBLE
            }

            grid_layout.addView(cell)
        }
    }
}

/**
 * Each asset is set in its own try block, so a failed cast affects only that asset. A missing
 * asset is made INVISIBLE, which keeps its space in the layout. setNativeAd comes last, after
 * every asset view has its content.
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

    // The ad is registered with the view only when both are present; otherwise the views keep
    // whatever text they received but no ad is attached.
    if(nativeAd!=null && adView!=null){
        adView.setNativeAd(nativeAd)
    }
}

/**
 * True when value occurs in the list. An empty or null list gives false.
 */
private fun checkExit(list: List<Int>?, value: Int): Boolean
{
    for (e in list.orEmpty())
    {
        if (e == value) {
            return true
        }
    }
    return false
}
