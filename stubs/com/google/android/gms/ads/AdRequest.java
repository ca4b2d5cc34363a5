// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Map<String, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    @Nullable
    public Bundle getNetworkExtrasBundle(@NonNull Class<?> adapterClass) {
        return networkExtras.get(adapterClass.getName());
    }

    public static class Builder {
        private final Map<String, Bundle> networkExtras = new HashMap<>();

        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle extras) {
            networkExtras.put(adapterClass.getName(), extras);
            return this;
        }

        @NonNull
        public AdRequest build() { return new AdRequest(this); }
    }
}
