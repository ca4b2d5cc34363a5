package com.google.ads.pro.admob

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.google.ads.pro.utils.convertToCamelCase
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Fills each asset view from the ad, then binds the ad. Each field has its own try, so a null or
 * wrongly typed view (failed cast) skips only that field.
 */
private fun fillData(nativeAd: NativeAd?,adView: NativeAdView?){
    try {
        (adView?.headlineView as TextView?)?.text = nativeAd?.headline
    }catch (e:Exception){ }

    try {
        if(nativeAd?.body==null){
            // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift when
            // an asset is absent.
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
            // Example: "Install, Free" becomes "Install" before case conversion, and text with no
            // comma is kept whole. A view that is neither a Button nor an AppCompatTextView is
            // made visible but keeps its layout text.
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
            // RatingBar takes a Float, so the Double rating is narrowed.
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

    // Runs only after every asset view is filled, and is skipped when either argument is null.
    if(nativeAd!=null && adView!=null){
        adView.setNativeAd(nativeAd)
    }
}

/**
 * True when value occurs in the list. An empty list gives false.
 */
private fun  List<Int>.checkExit(value: Int): Boolean
{
    for (e in this)
    {
        if (e == value) {
            return true
        }
    }
    return false
}
