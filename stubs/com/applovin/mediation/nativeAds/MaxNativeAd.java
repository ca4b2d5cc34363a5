// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

public abstract class MaxNativeAd {
    public abstract String getTitle();
    public abstract String getBody();
    public abstract String getAdvertiser();
    public abstract String getCallToAction();
    public abstract MaxNativeAdImage getIcon();
    public abstract View getMediaView();
    public abstract View getOptionsView();

    public static class MaxNativeAdImage {
        private final Drawable drawable;
        private final Uri uri;

        public MaxNativeAdImage(Drawable drawable) { this.drawable = drawable; this.uri = null; }

        public MaxNativeAdImage(Uri uri) { this.drawable = null; this.uri = uri; }

        public Drawable getDrawable() { return drawable; }

        public Uri getUri() { return uri; }
    }
}
