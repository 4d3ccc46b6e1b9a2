// Stand-in for Firebase internals (not served by the Maven registry): Remote Config ConfigContainer. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

public class ConfigContainer {
    private final JSONArray abtExperiments = new JSONArray();

    public JSONArray getAbtExperiments() {
        return abtExperiments;
    }
}
