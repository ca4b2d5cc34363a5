// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Holds the asset views of a native ad; registering an ad only records it (no click tracking here). */
public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView, bodyView, callToActionView, iconView, storeView, starRatingView, priceView, advertiserView;
    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context) { super(context); }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    /**
     * Only stored: nothing draws ad media into this view, whereas the real view fills its media
     * view when an ad is set.
     */
    @Nullable public MediaView getMediaView() { return mediaView; }
    public void setMediaView(@Nullable MediaView v) { mediaView = v; }
    @Nullable public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(@Nullable View v) { headlineView = v; }
    @Nullable public View getBodyView() { return bodyView; }
    public void setBodyView(@Nullable View v) { bodyView = v; }
    @Nullable public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(@Nullable View v) { callToActionView = v; }
    @Nullable public View getIconView() { return iconView; }
    public void setIconView(@Nullable View v) { iconView = v; }
    @Nullable public View getStoreView() { return storeView; }
    public void setStoreView(@Nullable View v) { storeView = v; }
    @Nullable public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(@Nullable View v) { starRatingView = v; }
    @Nullable public View getPriceView() { return priceView; }
    public void setPriceView(@Nullable View v) { priceView = v; }
    @Nullable public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(@Nullable View v) { advertiserView = v; }

    public void setNativeAd(@NonNull NativeAd ad) { this.nativeAd = ad; }

    public void destroy() {
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
    }
}
