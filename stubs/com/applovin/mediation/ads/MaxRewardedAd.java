// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/** One instance per ad unit id, as the SDK keeps them. */
public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) { super(adUnitId); }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }
}
