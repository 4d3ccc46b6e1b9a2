// Stand-in for Firebase internals (not served by the Maven registry): Remote Config ConfigFetchHandler with its FetchResponse. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public static class FetchResponse {
    }
}
