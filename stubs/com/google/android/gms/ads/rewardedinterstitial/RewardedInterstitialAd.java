// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class RewardedInterstitialAd {
    /**
     * Only held for the getters: nothing in this class calls these, whereas the real SDK calls
     * them while the ad is shown.
     */
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    /** There is no ad server: the callback always gets a no-fill error, on the main thread. */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
                            @NonNull RewardedInterstitialAdLoadCallback loadCallback) {
        NoFill.post(() -> loadCallback.onAdFailedToLoad(NoFill.error()));
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }

    @Nullable
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    @NonNull
    public abstract ResponseInfo getResponseInfo();

    public abstract void show(@NonNull Activity activity, @NonNull com.google.android.gms.ads.OnUserEarnedRewardListener listener);

}
