/*
 * Receives show outcomes; every hook is a no-op, so an anonymous subclass overrides only the
 * outcomes it handles.
 */
package com.google.ads.pro.callback

/**
 * Show result of a placement. Exactly one of onShowFailed or onAdClosed ends a show; onGetReward
 * comes before onAdClosed for rewarded formats.
 */
abstract class ShowAdsCallback {
    open fun onShowSuccess() {}

    open fun onShowFailed(message: String?) {}

    open fun onAdClosed() {}

    open fun onGetReward(amount: Int, type: String) {}
}
