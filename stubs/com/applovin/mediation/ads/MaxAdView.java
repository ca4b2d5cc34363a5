// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.NoFill;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    /**
     * Unlike the SDK, this never fills: onAdLoadFailed with code 204 is posted to the main thread
     * unless the view was destroyed, and the auto-refresh flags change nothing.
     */
    public void loadAd() {
        NoFill.post(() -> {
            MaxAdViewAdListener l = listener;
            if (!destroyed && l != null) l.onAdLoadFailed(adUnitId, NoFill.error());
        });
    }

    public void startAutoRefresh() { autoRefresh = true; }

    public void stopAutoRefresh() { autoRefresh = false; }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
