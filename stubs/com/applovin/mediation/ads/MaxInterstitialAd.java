// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) { super(adUnitId); }
}
