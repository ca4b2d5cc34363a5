// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public AdView(@NonNull Context context) { super(context); }

    /** Null until setAdSize. */
    public AdSize getAdSize() { return adSize; }

    /**
     * Overwrites any earlier size, whereas the real view throws IllegalStateException when the
     * size is set a second time.
     */
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    /** Null until setAdUnitId. */
    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    @Nullable
    public AdListener getAdListener() { return adListener; }

    public void setAdListener(@Nullable AdListener adListener) { this.adListener = adListener; }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    @Nullable
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    /** Nothing has loaded, so there is no response. */
    @Nullable
    public ResponseInfo getResponseInfo() { return null; }

    public void loadAd(@NonNull AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        NoFill.post(() -> {
            AdListener l = adListener;
            if (!destroyed && l != null) l.onAdFailedToLoad(NoFill.error());
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    /**
     * Empty here; the real view pauses and resumes its ad refresh.
     */
    public void pause() {}

    public void resume() {}
}
