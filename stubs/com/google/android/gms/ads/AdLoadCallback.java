// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@NonNull AdT ad) {}
    public void onAdFailedToLoad(@NonNull LoadAdError error) {}
}
