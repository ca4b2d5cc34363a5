// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
