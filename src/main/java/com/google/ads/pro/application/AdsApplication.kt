/*
 * Abstract Application base whose onCreate sets the ad request configuration, starts purchase
 * handling, Firebase, remote-config defaults and AppsFlyer tracking, then starts AdsManager
 * loading and registers app-open ads with the lifecycle. The running instance is stored in the
 * companion so other code can reach it once onCreate has run. Subclasses can override
 * isShowAdsTest and getRemoteConfigDefault to change the test flag and the default remote-config
 * XML. Helpers format timestamps for the log lines and build an uppercase MD5 hex device ID from
 * ANDROID_ID.
 */
package com.google.ads.pro.application

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.provider.Settings
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.utils.logFirebaseEvent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.remoteconfig.RemoteConfigManager
import com.brinedor.proxads.R
import com.brinedor.proxpurchase.billing.ProxPurchase
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

abstract class AdsApplication : Application() {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AdsApplication
    }

    open fun isShowAdsTest(): Boolean {
        return false
    }

    /**
     * Resource ID of the XML handed to RemoteConfigManager as defaults during onCreate.
     */
    open fun getRemoteConfigDefault(): Int {
        return R.xml.remote_default
    }

    private fun initAFTracking(
        appsFlyerKey: String,
        roi360Privacy: Boolean,
    ) {
        // The collect flags are set between init and start, so they are already in place when
        // tracking starts.
        val afInstance = AppsFlyerLib.getInstance()
        afInstance.init(appsFlyerKey, null, this)
        afInstance.setCollectAndroidID(true)
        afInstance.setCollectIMEI(true)
        afInstance.setCollectOaid(true)
        afInstance.start(this)
        // AppsFlyerAdRevenue init
        AppsFlyerAdRevenue.initialize(
            AppsFlyerAdRevenue.Builder(this)
                .build()
        )

        // Roi360 Plugin
        PurchaseClient.Builder(applicationContext, Store.GOOGLE)
            .logSubscriptions(true)
            .autoLogInApps(true)
            .build()
            .startObservingTransactions()
    }

    override fun onCreate() {
        Log.d("AdsApplication", "onCreate: " + formatTimme(now()))
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf(""))
            .build()

        // Applied before super.onCreate and before AdsManager.load, so the configuration is set
        // before any ad loading begins here.
        MobileAds.setRequestConfiguration(configuration)
        super.onCreate()
        // Assigned only after super.onCreate, ahead of the SDK and manager calls below that may
        // reach the application through it.
        instance = this
        ProxPurchase.init(this)
        Firebase.initialize(this)
        // Defaults are set after Firebase.initialize and before AdsManager.load, whose success
        // callback enables remote-config loading.
        RemoteConfigManager.getInstance().setRemoteConfigDefault(getRemoteConfigDefault())
        initAFTracking("YOUR_APPSFLYER_DEV_KEY", true)
        // On success it logs an app_open Firebase event and then calls enableLoadRemoteConfig; the
        // fetch-complete callback only logs the time.
        AdsManager.load(
            applicationContext,
            onSuccess = {
                logFirebaseEvent("app_open")
                AdsManager.enableLoadRemoteConfig()
            },
            onFetchRemoteConfigComplete = {
                Log.d("AdsApplication", "onFetchRemoteConfigComplete: " + formatTimme(now()))
           }
        )
        AppOpenAdsManager.instance.registerLifecycle(this)
    }

    private fun now(): Long {
        return System.currentTimeMillis()
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTimme(timeStamp: Long): String {
        // 24-hour hours:minutes:seconds in the default time zone, so a timestamp at 14:05:09 local
        // time gives "14:05:09".
        return SimpleDateFormat("HH:mm:ss").format(timeStamp)
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? {
        // A null ANDROID_ID makes the !! below throw NullPointerException; otherwise the MD5 hex
        // is uppercased with the default locale.
        val android_id =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return md5(android_id!!).uppercase(Locale.getDefault())
    }

    /**
     * Returns the lowercase hex MD5 of the string's UTF-8 bytes, or an empty string if the MD5
     * algorithm is unavailable.
     */
    private fun md5(s: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()
            val hexString = StringBuilder()
            for (bi in messageDigest) {
                // Masking with 0xFF maps a signed byte to 0..255 and the loop pads to two digits:
                // byte -1 gives "ff", and byte 10 gives "a", padded to "0a".
                val h = StringBuilder(Integer.toHexString(0xFF and bi.toInt()))
                while (h.length < 2) h.insert(0, "0")
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}
