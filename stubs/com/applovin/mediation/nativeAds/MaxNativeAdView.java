// Stand-in for the AppLovin MAX SDK, not served here: only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Wraps the binder's layout and finds the asset views by the binder's ids (0 or absent gives null). */
public class MaxNativeAdView extends FrameLayout {
    private final View mainView;
    private final TextView titleTextView, bodyTextView, advertiserTextView;
    private final ImageView iconImageView;
    private final ViewGroup mediaContentViewGroup, optionsContentViewGroup;
    private final Button callToActionButton;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        mainView = binder.mainView;
        if (mainView.getParent() instanceof ViewGroup) ((ViewGroup) mainView.getParent()).removeView(mainView);
        addView(mainView);
        titleTextView = find(binder.titleTextViewId, TextView.class);
        bodyTextView = find(binder.bodyTextViewId, TextView.class);
        advertiserTextView = find(binder.advertiserTextViewId, TextView.class);
        iconImageView = find(binder.iconImageViewId, ImageView.class);
        mediaContentViewGroup = find(binder.mediaContentViewGroupId, ViewGroup.class);
        optionsContentViewGroup = find(binder.optionsContentViewGroupId, ViewGroup.class);
        callToActionButton = find(binder.callToActionButtonId, Button.class);
    }

    private <T extends View> T find(int id, Class<T> type) {
        if (id == 0) return null;
        View v = mainView.findViewById(id);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    public View getMainView() { return mainView; }
    public TextView getTitleTextView() { return titleTextView; }
    public TextView getBodyTextView() { return bodyTextView; }
    public TextView getAdvertiserTextView() { return advertiserTextView; }
    public ImageView getIconImageView() { return iconImageView; }
    public ViewGroup getMediaContentViewGroup() { return mediaContentViewGroup; }
    public ViewGroup getOptionsContentViewGroup() { return optionsContentViewGroup; }
    public Button getCallToActionButton() { return callToActionButton; }
}
