// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    /** No mediation adapter exists here, so the status map is empty; the listener runs on the main thread. */
    public static void initialize(@NonNull Context context, @NonNull OnInitializationCompleteListener listener) {
        final Map<String, AdapterStatus> statusMap = Collections.emptyMap();
        NoFill.post(() -> listener.onInitializationComplete(() -> statusMap));
    }

    public static void openAdInspector(@NonNull Context context, @NonNull OnAdInspectorClosedListener listener) {
        // Always reports an error straight away instead of opening the inspector screen the real
        // SDK shows.
        NoFill.post(() -> listener.onAdInspectorClosed(
                new AdInspectorError(0, "Ad inspector is not available.", "com.google.android.gms.ads")));
    }

    public static void setRequestConfiguration(@NonNull RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    @NonNull
    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }
}
