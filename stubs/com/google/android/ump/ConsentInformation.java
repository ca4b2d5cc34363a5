// Stand-in for UMP's ConsentInformation (see UserMessagingPlatform.java): an update answers at
// once with "consent not required".
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(
            Activity activity,
            ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        // Ignores the activity and params, so an EEA debug geography still gives NOT_REQUIRED
        // here, whereas UMP reports consent as required on a listed test device.
        consentStatus = ConsentStatus.NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
    }
}
