// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no served
// artifact has. There is no consent form here: the answer comes at once, on the caller's thread,
// and treats the user as outside every region that needs consent (nothing is written to the
// IABTCF_* preferences).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /**
     * No form is ever required here, so the listener is called at once with no error.
     */
    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
