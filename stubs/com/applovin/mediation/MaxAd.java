// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    MaxAdFormat getFormat();
    String getAdUnitId();
    String getNetworkName();
    double getRevenue();
    MaxNativeAd getNativeAd();
}
