// Stand-in for UMP's ConsentRequestParameters (see UserMessagingPlatform.java): holds what the
// caller sets.
package com.google.android.ump;

public class ConsentRequestParameters {

    private final boolean tagForUnderAgeOfConsent;
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.consentDebugSettings = builder.consentDebugSettings;
    }

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public ConsentDebugSettings getConsentDebugSettings() {
        return consentDebugSettings;
    }

    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;
        private ConsentDebugSettings consentDebugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.tagForUnderAgeOfConsent = underAge;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
