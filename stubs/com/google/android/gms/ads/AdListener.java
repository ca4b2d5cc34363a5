// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(@NonNull LoadAdError error) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdSwipeGestureClicked() {}
}
