// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.NoFill;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.nativeAdListener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    /** No native ad is served: onNativeAdLoadFailed runs on the main thread. */
    public void loadAd(MaxNativeAdView view) {
        NoFill.post(() -> {
            MaxNativeAdListener l = nativeAdListener;
            if (l != null) l.onNativeAdLoadFailed(adUnitId, NoFill.error());
        });
    }

    public void loadAd() { loadAd(null); }

    public void destroy() { nativeAdListener = null; revenueListener = null; }
}
