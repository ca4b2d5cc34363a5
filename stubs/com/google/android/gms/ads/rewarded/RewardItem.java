// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {
    int getAmount();

    @NonNull
    String getType();
}
