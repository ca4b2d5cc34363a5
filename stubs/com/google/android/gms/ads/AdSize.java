// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp; height 15 % of the width, between 50 and 90 dp, like an anchored adaptive banner. */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        // The real SDK derives this height from the device screen, so its values can differ; here
        // a width of 400 gives round(60.0) = 60.
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(width, height);
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getHeightInPixels(@NonNull Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    public int getWidthInPixels(@NonNull Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }
}
