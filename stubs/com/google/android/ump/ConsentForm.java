// Stand-in for UMP's ConsentForm (see UserMessagingPlatform.java): no form is ever loaded here,
// so only the dismissed-listener type is used.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
