// Stand-in for the AppsFlyer SDK (af-android-sdk, adrevenue, purchase connector), not served here: only the members the app calls.
package com.appsflyer.adrevenue;

import android.app.Application;
import android.util.Log;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;

    private final Application application;

    private AppsFlyerAdRevenue(Application application) { this.application = application; }

    public static void initialize(AppsFlyerAdRevenue adRevenue) { instance = adRevenue; }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    Double revenue, Map<String, String> params) {
        // This only writes to the log, whereas the SDK sends the revenue event on to AppsFlyer.
        Log.d("AppsFlyerAdRevenue", "logAdRevenue " + monetizationNetwork + " " + revenue + " " + currency + " " + params);
    }

    public static class Builder {
        private final Application application;

        public Builder(Application application) { this.application = application; }

        public AppsFlyerAdRevenue build() { return new AppsFlyerAdRevenue(application); }
    }
}
