// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    @NonNull
    State getInitializationState();

    @NonNull
    String getDescription();

    int getLatency();
}
