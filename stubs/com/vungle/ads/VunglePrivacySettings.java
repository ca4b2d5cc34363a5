// Stand-in for the Vungle (Liftoff) SDK, not served here: only the members the app calls.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean ccpaStatus;

    private VunglePrivacySettings() {}

    public static void setCCPAStatus(boolean optedIn) { ccpaStatus = optedIn; }

    public static Boolean getCCPAStatus() { return ccpaStatus; }
}
