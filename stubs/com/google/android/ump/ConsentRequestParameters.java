// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): ConsentRequestParameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(boolean underAge) {
        this.tagForUnderAgeOfConsent = underAge;
    }

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            underAge = tag;
            return this;
        }

        /**
         * Drops the debug settings, which the SDK applies to the consent request.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAge);
        }
    }
}
