/*
 * Lets one class serve as several no-argument Kotlin callbacks for PhotoSplashActivity. Each
 * instance fixes an index when it is built, and invoke passes the stored activity to the matching
 * static method and returns its result. Indices 0 through 7 each map to their own method. Every
 * other value, negatives included, falls through to createConsentManager.
 */
package com.bramerel.edit.ui.main;

import kotlin.jvm.functions.Function0;

// Dispatches to the splash activity action selected by caseIndex.
public final class PhotoSplashActivityAction implements Function0<Object> {
    public final int caseIndex;
    public final PhotoSplashActivity activity;
    public PhotoSplashActivityAction(PhotoSplashActivity activity, int caseIndex) { this.caseIndex = caseIndex; this.activity = activity; }

    @Override
    public final Object invoke() {
        // Because the index is final, a given instance always dispatches to the same method.
        switch (caseIndex) {
            case 0: return PhotoSplashActivity.proceedAfterAllInterstitialLoad(this.activity);
            case 1: return PhotoSplashActivity.showSplashAllInterstitial(this.activity);
            case 2: return PhotoSplashActivity.onSplashHighInterstitialClosed(this.activity);
            case 3: return PhotoSplashActivity.onCreateAdsFlow(this.activity);
            case 4: return PhotoSplashActivity.onSplashAllInterstitialClosed(this.activity);
            case 5: return PhotoSplashActivity.loadAdsAfterConsent(this.activity);
            case 6: return PhotoSplashActivity.loadInterstitialAllThenShow(this.activity);
            case 7: return PhotoSplashActivity.showSplashHighInterstitial(this.activity);
            default: return PhotoSplashActivity.createConsentManager(this.activity);
        }
    }
}
