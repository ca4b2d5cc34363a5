// Stand-in for the AppsFlyer SDK (af-android-sdk, adrevenue, purchase connector), not served here: only the members the app calls.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import java.util.Map;
import java.util.UUID;

/** Nothing is sent anywhere: events are written to the log only. */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static AppsFlyerLib instance;

    private String devKey;
    private boolean started;
    private boolean collectAndroidId, collectImei, collectOaid;
    private String uid;

    private AppsFlyerLib() {}

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) instance = new AppsFlyerLib();
        return instance;
    }

    /**
     * The conversion listener is dropped, so none of its callbacks ever runs; the real SDK reports
     * conversion data to it after start.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void setCollectAndroidID(boolean collect) { collectAndroidId = collect; }

    public void setCollectIMEI(boolean collect) { collectImei = collect; }

    public void setCollectOaid(boolean collect) { collectOaid = collect; }

    public void start(Context context) { started = true; }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "logEvent " + eventName + " " + eventValues);
    }

    public void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {
        Log.d(TAG, "logAdRevenue " + data.getMonetizationNetwork() + " " + data.getRevenue() + " " + additionalParameters);
    }

    /** A per-install id, made once per process here. */
    public synchronized String getAppsFlyerUID(Context context) {
        if (uid == null) uid = System.currentTimeMillis() + "-" + UUID.randomUUID().toString().hashCode();
        return uid;
    }
}
