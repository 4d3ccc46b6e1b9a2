// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not served by the Maven registry): FirebaseRemoteConfigSettings.
package com.google.firebase.remoteconfig;

import lb.g_2;

public class FirebaseRemoteConfigSettings extends g_2 {
    FirebaseRemoteConfigSettings(Builder builder) {
        super(builder);
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder extends g_2.a_2 {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            a(seconds);
            return this;
        }

        public long getMinimumFetchIntervalInSeconds() {
            return interval;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
