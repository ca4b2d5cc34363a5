// Stand-in for the Mintegral (MBridge) SDK, not served here: only the members the app calls.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDKFactory {
    private static final MBridgeSDK sdk = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() { return sdk; }

    public static class MBridgeSDK {
        private int consentStatus = -1;
        private boolean doNotTrack;

        /**
         * Only kept in a field in this stub; the SDK itself acts on it.
         */
        public void setConsentStatus(Context context, int status) { consentStatus = status; }

        public void setDoNotTrackStatus(boolean status) { doNotTrack = status; }
    }
}
