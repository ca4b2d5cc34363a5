/*
 * Being a class with empty hooks, it lets an object expression override just one, as showSplashAds
 * in MaxManager does.
 */
package com.google.ads.pro.callback

/**
 * Load result of a placement. Both hooks are empty, so callers override only what they need and
 * call super as they please.
 */
abstract class LoadAdsCallback {
    open fun onLoadSuccess(adsMeta: Boolean?) {}

    open fun onLoadFailed(message: String?) {}
}
