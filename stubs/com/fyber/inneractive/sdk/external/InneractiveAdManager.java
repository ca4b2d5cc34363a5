// Stand-in for the Fyber (DT Exchange) SDK, not served here: only the members the app calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    private static Boolean gdprConsent;
    private static String gdprConsentString;
    private static String usPrivacyString;

    public static void setGdprConsent(boolean consent) { gdprConsent = consent; }

    public static void setGdprConsentString(String consentString) { gdprConsentString = consentString; }

    public static void setUSPrivacyString(String privacyString) { usPrivacyString = privacyString; }
}
