/*
 * Keeps the state each network manager needs: a map from storage key to ad, the splash-done flag
 * and a main-thread handler for splash timeouts. A style-to-layout map held in the companion is
 * shared by all managers. One key holds at most one ad, and setAdsStorage replaces any earlier
 * one.
 */
package com.google.ads.pro.manager

import android.os.Handler
import android.os.Looper
import androidx.annotation.LayoutRes
import com.google.ads.pro.base.BaseAds
import java.util.concurrent.ConcurrentHashMap

/**
 * What AdmobManager and MaxManager share: the loaded ads kept by network id (or
 * "<idShowAds>_<index>" for preloaded natives), the splash state, and the native styles.
 */
abstract class BaseManager {

    /**
     * ConcurrentHashMap, so lookups and replacements from different threads need no extra lock.
     */
    private val adsStorage = ConcurrentHashMap<String, BaseAds<*>>()

    /** Set once the current splash attempt has reported, so a late timeout or load is ignored. */
    var splashDone = false

    /** Runs the splash timeout on the main thread. */
    val handlerSplashAds: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun getAdsStorage(key: String): BaseAds<*>? = adsStorage[key]

    fun setAdsStorage(key: String, ads: BaseAds<*>) {
        adsStorage[key] = ads
    }

    fun removeAdsStorage(key: String) {
        adsStorage.remove(key)
    }

    fun isAdsStorageExists(key: String): Boolean = adsStorage.containsKey(key)

    /** The layout registered for a native style, or null when the app registered none. */
    @LayoutRes
    fun getStyleNativeAdsStorage(style: Int): Int? = styleNativeAds[style]

    companion object {
        /**
         * Shared by both networks: AdsUtils.addStyleNative registers a style once and a native
         * placement of either network finds it.
         */
        private val styleNativeAds = ConcurrentHashMap<Int, Int>()

        @JvmStatic
        fun addStyleNative(style: Int, @LayoutRes layout: Int) {
            // A second call with the same style replaces the earlier layout for every manager.
            styleNativeAds[style] = layout
        }
    }
}
