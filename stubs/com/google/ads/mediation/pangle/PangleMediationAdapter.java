// Stand-in for the AdMob Pangle mediation adapter, not served here: only the members the app calls.
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    private static int gdprConsent = -1;
    private static int paConsent = -1;

    public static void setGDPRConsent(int consent) { gdprConsent = consent; }

    public static void setPAConsent(int consent) { paConsent = consent; }

    public static int getGDPRConsent() { return gdprConsent; }

    public static int getPAConsent() { return paConsent; }
}
