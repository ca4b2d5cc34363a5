// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.NoFill;

/** Shared body of the full-screen MAX formats: a load always ends in onAdLoadFailed (no fill). */
public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    MaxFullscreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    MaxAdListener getListener() { return listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void loadAd() {
        NoFill.post(() -> {
            MaxAdListener l = listener;
            if (l != null) l.onAdLoadFailed(adUnitId, NoFill.error());
        });
    }

    /** Nothing ever loads. */
    public boolean isReady() { return false; }

    /** Showing without a ready ad does nothing, as in the SDK (it only logs). */
    public void showAd() {}

    public void destroy() { listener = null; revenueListener = null; }
}
