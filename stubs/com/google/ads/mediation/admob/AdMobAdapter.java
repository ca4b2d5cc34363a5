// Stand-in for Google Mobile Ads (play-services-ads), not served here: only the members the app calls.
package com.google.ads.mediation.admob;

/** Key class for AdRequest.Builder.addNetworkExtrasBundle (the collapsible-banner extras). */
public final class AdMobAdapter {
    private AdMobAdapter() {}
}
