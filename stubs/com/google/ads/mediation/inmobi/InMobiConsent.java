// Stand-in for the AdMob InMobi mediation adapter, not served here: only the members the app calls.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public class InMobiConsent {
    private static JSONObject consentObject;

    public static void updateGDPRConsent(JSONObject consent) { consentObject = consent; }

    public static JSONObject getConsentObj() { return consentObject; }
}
