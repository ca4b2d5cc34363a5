// Stand-in for the InMobi SDK, not served here: only the members the app calls.
package com.inmobi.sdk;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private InMobiSdk() {}
}
