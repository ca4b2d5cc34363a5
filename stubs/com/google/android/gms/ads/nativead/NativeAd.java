// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    @Nullable public abstract String getHeadline();
    @Nullable public abstract String getBody();
    @Nullable public abstract String getCallToAction();
    @Nullable public abstract Image getIcon();
    @Nullable public abstract String getPrice();
    @Nullable public abstract String getStore();
    @Nullable public abstract Double getStarRating();
    @Nullable public abstract String getAdvertiser();
    @Nullable public abstract ResponseInfo getResponseInfo();
    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);
    public abstract void destroy();

    public abstract static class Image {
        @Nullable public abstract Drawable getDrawable();
        @Nullable public abstract Uri getUri();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
