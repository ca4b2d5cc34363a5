// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public final class ResponseInfo {
    private final String mediationAdapterClassName;
    private final List<AdapterResponseInfo> adapterResponses = new ArrayList<>();

    public ResponseInfo(@Nullable String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    @Nullable
    public String getMediationAdapterClassName() { return mediationAdapterClassName; }

    /**
     * Always empty here, unlike the real list of networks tried.
     */
    @NonNull
    public List<AdapterResponseInfo> getAdapterResponses() { return adapterResponses; }
}
