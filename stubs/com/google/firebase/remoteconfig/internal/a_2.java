// Stand-in for Firebase internals (not served by the Maven registry): Remote Config ConfigFetchHandler (j: backoff minutes) with its FetchResponse (a_3) under the SDK's obfuscated names. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public static class a_3 {
    }
}
