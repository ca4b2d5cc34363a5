// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdapterResponseInfo {
    private final String adapterClassName;

    public AdapterResponseInfo(@NonNull String adapterClassName) { this.adapterClassName = adapterClassName; }

    @NonNull
    public String getAdapterClassName() { return adapterClassName; }
}
