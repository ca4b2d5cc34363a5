/*
 * Abstract ad contract: load and show return a Boolean telling whether they acted, and the no-op
 * on... hooks are event points that BaseAds overrides to track state and notify callbacks.
 */
package com.google.ads.pro.base

import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback

abstract class Ads {
    abstract fun load(callback: LoadAdsCallback?=null) : Boolean
    abstract fun show(callback: ShowAdsCallback?=null) : Boolean
    open fun onShowSuccess() {

    }

    open fun onGetReward(amount: Int, type: String) {

    }

    open fun onLoadFailed(message: String?) {

    }
    open fun onLoadSuccess(isMetaAds:Boolean? = false) {

    }

    open fun onShowFailed(message: String?) {

    }

    open fun onAdClosed() {

    }
}
