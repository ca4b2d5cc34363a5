/*
 * Reports each paid ad impression, given either an AdMob AdValue or an AppLovin MAX MaxAd, to
 * AppsFlyer and Firebase Analytics, and for AdMob also to the MBridge revenue manager. Both public
 * log overloads end by passing the impression revenue to logEvent. logEvent keeps a running total
 * in the "pref" SharedPreferences under tCPAOnedayAdRevenueCache, with the start of its window in
 * lastSavedTimeMillis. Once a window is more than a day old, logTcpaFirebaseAdRevenueEvent fires
 * one Firebase event for each threshold the total has just crossed, and the total and window
 * restart.
 */
package com.google.ads.pro.manager.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.content.edit
import com.applovin.mediation.MaxAd
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork as MediationNetworkApplovin
import com.google.ads.pro.utils.logFirebaseEvent
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.mbridge.msdk.out.reveue.MBridgeRevenueManager
import com.mbridge.msdk.out.reveue.MBridgeRevenueParamsEntityForAdmob
import java.util.Currency
import java.util.HashMap
import java.util.Locale

object LogPaidEvent {
    /**
     * A null revenue adds 0, so the total is rewritten unchanged.
     */
    private fun logEvent(context: Context, currentImpressionRevenue: Float?) {
        val prefs = context.getSharedPreferences(
            "pref",
            Context.MODE_PRIVATE
        )
        val currentTime = System.currentTimeMillis()
        // A stored 0 means no window has been started yet.
        var lastSavedTime = prefs.getLong("lastSavedTimeMillis", 0L)
        if (lastSavedTime == 0L) {
            prefs.edit { putLong("lastSavedTimeMillis", currentTime) }
        }
        val tCPAOnedayAdRevenueCache = prefs.getFloat("tCPAOnedayAdRevenueCache", 0f)
        val newTCPAOnedayAdRevenue = tCPAOnedayAdRevenueCache + (currentImpressionRevenue ?: 0f)
        Log
            .d("devtag_LogPaidEvent", "log: $newTCPAOnedayAdRevenue")
        // 86400000 ms is 24 hours; on this branch the stored total goes back to 0 and the window
        // restarts at currentTime.
        if (currentTime - lastSavedTime > 86400000) {
            // qua 1 ngay
            logTcpaFirebaseAdRevenueEvent(tCPAOnedayAdRevenueCache, newTCPAOnedayAdRevenue)
            prefs.edit { putFloat("tCPAOnedayAdRevenueCache", 0f) }
            prefs.edit { putLong("lastSavedTimeMillis", currentTime) }
        } else {
            // Inside the window the total only grows by this impression's revenue.
            prefs.edit { putFloat("tCPAOnedayAdRevenueCache", newTCPAOnedayAdRevenue) }
        }
    }

    /**
     * Sends the given amount as a USD value under the event name Total_Ads_Revenue_001.
     */
    private fun logTaichiTroasFirebaseAdRevenueEvent(taichiTroasCache: Float) {
        val bundle = Bundle()
        bundle.putDouble("value", taichiTroasCache.toDouble())
        bundle.putString("currency", "USD")
        logFirebaseEvent("Total_Ads_Revenue_001", bundle)
    }

    private fun logTcpaFirebaseAdRevenueEvent(
        previousAdsLTV: Float,
        currentAdsLTV: Float
    ) {
        // Thresholds pair by index with eventNames. An event fires only when previousAdsLTV is
        // below a threshold and currentAdsLTV is at or above it. For example, going from 2.5 to
        // 3.2 fires only Top30Percent, while going from 0.5 to 4.2 fires Top40, Top30, Top20 and
        // Top50 in array order, each carrying 4.2.
        val thresholds = doubleArrayOf(5.0, 4.0, 3.0, 2.0, 1.0)
        val eventNames = arrayOf(
            "AdLTV_OneDay_Top10Percent",
            "AdLTV_OneDay_Top20Percent",
            "AdLTV_OneDay_Top30Percent",
            "AdLTV_OneDay_Top40Percent",
            "AdLTV_OneDay_Top50Percent"
        )

        for (i in thresholds.indices) {
            if (previousAdsLTV < thresholds[i] && currentAdsLTV >= thresholds[i]) {
                val bundle = Bundle()
                bundle.putDouble("value", currentAdsLTV.toDouble())
                bundle.putString("currency", "USD")
                Log.d("devtag_LogPaidEvent", "LogTcpaFirebaseAdRevenueEvent: ${eventNames[i]}")
                logFirebaseEvent(eventNames[i], bundle)
            }
        }
    }

    /**
     * AdMob path. The revenue goes to AppsFlyer twice, as ad revenue and as an ad_impression
     * event, then to MBridge and Firebase, and finally into the daily total.
     */
    fun log(context: Context, adValue: AdValue, responseInfo: String, adsId: String) {
        // appsFlyer
        val impressionRevenue = adValue.valueMicros / 1000000.0
        val adRevenueLA = AFAdRevenueData(
            "googleadmob",
            MediationNetwork.GOOGLE_ADMOB,
            "USD",
            impressionRevenue
        )
        val additionalParams = mutableMapOf<String, Any>()
        additionalParams["country"] = "US"
        additionalParams["ad_unit"] = adsId
        additionalParams["ad_type"] = adValue.precisionType.toString()
        AppsFlyerLib.getInstance().logAdRevenue(adRevenueLA, additionalParams)

        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_revenue"] = impressionRevenue
        eventValues["af_currency"] = "USD"
        AppsFlyerLib.getInstance().logEvent(context, "ad_impression", eventValues)

        // The AppsFlyer UID is the second argument of the MBridge params.
        val impDay = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        val mbParams = MBridgeRevenueParamsEntityForAdmob("AppsFlyer", impDay)
        mbParams.setAdmobRevenueInfo(
            adValue.precisionType,
            adValue.valueMicros,
            adValue.currencyCode
        )
        // responseInfo is also reused as the adNetwork field of the Firebase bundle.
        mbParams.setAdmobResponseInfo(responseInfo)
        MBridgeRevenueManager.track(context, mbParams)
        //firebase
        val bundle = Bundle()
        bundle.putDouble("value", adValue.valueMicros / 1000000.0)
        bundle.putString("currency", adValue.currencyCode)
        bundle.putString("precisionType", adValue.precisionType.toString())
        bundle.putString("adNetwork", responseInfo)
        logFirebaseEvent("Ad_Impression_Revenue", bundle)
        // Converts to Float before dividing, so the daily total is kept in single precision.
        logEvent(context, adValue.valueMicros.toFloat() / 1000000)
    }

    /**
     * AppLovin MAX path. A null ad logs nothing at all. ad.revenue is used as is, with no micros
     * conversion.
     */
    fun log(context: Context, ad: MaxAd?, idPlacement: String?) {
        //firebase
        if (ad != null) {
            val paramsApplovin = mutableMapOf<String, String>()
            paramsApplovin["country"] = "US"
            paramsApplovin["ad_unit"] = ad.adUnitId
            paramsApplovin["ad_type"] = ad.format.label
            // The ad is also reported through the separate AppsFlyerAdRevenue API, in addition to
            // AppsFlyerLib further down.
            AppsFlyerAdRevenue.logAdRevenue(
                "applovinmax",
                MediationNetworkApplovin.applovinmax,
                Currency.getInstance(Locale.US),
                ad.revenue,
                paramsApplovin
            )

            val bundle1 = Bundle()
            bundle1.putString("ad_platform", "appLovin")
            bundle1.putString("ad_unit_name", ad.adUnitId)
            bundle1.putString("ad_format", ad.format.label)
            bundle1.putString("ad_source", ad.networkName)
            bundle1.putDouble("value", ad.revenue)
            bundle1.putString("currency", "USD")
            logFirebaseEvent("ad_impression", bundle1)
        }

        //appsFlyer
        if (ad != null) {
            val impressionRevenue = ad.revenue
            val adRevenueLA = AFAdRevenueData(
                "applovinmax",
                MediationNetwork.APPLOVIN_MAX,
                "USD",
                impressionRevenue
            )
            val additionalParams = mutableMapOf<String, Any>()
            additionalParams["country"] = "US"
            additionalParams["ad_unit"] = ad.adUnitId
            additionalParams["ad_type"] = ad.format.label
            AppsFlyerLib.getInstance().logAdRevenue(adRevenueLA, additionalParams)

            val eventValues: MutableMap<String, Any> = HashMap()
            eventValues["af_revenue"] = impressionRevenue
            eventValues["af_currency"] = "USD"
            AppsFlyerLib.getInstance().logEvent(context, "ad_impression", eventValues)
        }
        if (ad == null) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = android.os.Bundle()
        bundle.putDouble("value", ad.revenue)
        bundle.putString("currency", "USD")
        bundle.putString("adNetwork", ad.networkName)
        // Uses format.toString() here, while the other events use format.label.
        bundle.putString("adFormat", ad.format.toString())
        // Logs through FirebaseAnalytics directly instead of logFirebaseEvent.
        firebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle)
        logEvent(context, ad.revenue.toFloat())
    }
}
