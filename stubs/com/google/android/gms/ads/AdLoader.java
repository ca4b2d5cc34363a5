// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) { this.adListener = builder.adListener; }

    /** No native ad can be served: the listener gets a no-fill error on the main thread. */
    public void loadAd(@NonNull AdRequest request) {
        loading = true;
        NoFill.post(() -> {
            loading = false;
            adListener.onAdFailedToLoad(NoFill.error());
        });
    }

    public boolean isLoading() { return loading; }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private AdListener adListener = new AdListener() {};
        /**
         * Stored but never called: loadAd only reports no fill, while the real loader passes each
         * loaded native ad to this listener. The context, ad unit id and options are likewise held
         * but unread.
         */
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.onNativeAdLoadedListener = listener;
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        @NonNull
        public AdLoader build() { return new AdLoader(this); }
    }
}
