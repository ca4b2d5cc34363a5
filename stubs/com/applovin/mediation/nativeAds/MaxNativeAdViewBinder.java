// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.view.View;

/** Names the views of a native layout that the ad assets go to. */
public class MaxNativeAdViewBinder {
    final View mainView;
    final int titleTextViewId, bodyTextViewId, advertiserTextViewId, iconImageViewId,
            mediaContentViewGroupId, optionsContentViewGroupId, callToActionButtonId;

    private MaxNativeAdViewBinder(Builder b) {
        mainView = b.mainView;
        titleTextViewId = b.titleTextViewId;
        bodyTextViewId = b.bodyTextViewId;
        advertiserTextViewId = b.advertiserTextViewId;
        iconImageViewId = b.iconImageViewId;
        mediaContentViewGroupId = b.mediaContentViewGroupId;
        optionsContentViewGroupId = b.optionsContentViewGroupId;
        callToActionButtonId = b.callToActionButtonId;
    }

    public static class Builder {
        private final View mainView;
        private int titleTextViewId, bodyTextViewId, advertiserTextViewId, iconImageViewId,
                mediaContentViewGroupId, optionsContentViewGroupId, callToActionButtonId;

        public Builder(View mainView) { this.mainView = mainView; }

        public Builder setTitleTextViewId(int id) { titleTextViewId = id; return this; }
        public Builder setBodyTextViewId(int id) { bodyTextViewId = id; return this; }
        public Builder setAdvertiserTextViewId(int id) { advertiserTextViewId = id; return this; }
        public Builder setIconImageViewId(int id) { iconImageViewId = id; return this; }
        public Builder setMediaContentViewGroupId(int id) { mediaContentViewGroupId = id; return this; }
        public Builder setOptionsContentViewGroupId(int id) { optionsContentViewGroupId = id; return this; }
        public Builder setCallToActionButtonId(int id) { callToActionButtonId = id; return this; }

        public MaxNativeAdViewBinder build() { return new MaxNativeAdViewBinder(this); }
    }
}
