// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) { super(adUnitId); }
}
