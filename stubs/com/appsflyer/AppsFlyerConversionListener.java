// Stand-in for the AppsFlyer SDK (af-android-sdk, adrevenue, purchase connector), not served here: only the members the app calls.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);
    void onConversionDataFail(String error);
    void onAppOpenAttribution(Map<String, String> data);
    void onAttributionFailure(String error);
}
