// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not served by the Maven registry): FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * There is no server: fetches complete as failed, and values come from a test's setTestValue,
 * else setDefaultsAsync, else the type's default. The fields firebaseAbt, executor and the two
 * config caches, toExperimentInfoMaps and ActivateContinuation serve only the SDK branches of
 * merged callback classes; the fields stay unset here.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, Object> testValues = new ConcurrentHashMap<>();
    private final Map<String, Object> defaults = new ConcurrentHashMap<>();
    public FirebaseABTesting firebaseAbt;
    public Executor executor;
    public ConfigCacheClient fetchedConfigsCache;
    public ConfigCacheClient activatedConfigsCache;

    FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Test hook: the value every get*(key) answers from now on. */
    public static void setTestValue(String key, Object value) {
        testValues.put(key, value);
    }

    /** Test hook: forget the test values and the defaults. */
    public static void clearTestValues() {
        testValues.clear();
        INSTANCE.defaults.clear();
    }

    public static ArrayList toExperimentInfoMaps(JSONArray experiments) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < experiments.length(); i++) {
            list.add(experiments.getJSONObject(i));
        }
        return list;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new Exception("Remote config stand-in: no server to fetch from"));
    }

    public Task<Void> fetch() {
        return Tasks.forException(new Exception("Remote config stand-in: no server to fetch from"));
    }

    /**
     * Always false here, whereas Firebase's activate gives true when fetched values were newly
     * activated.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    private Object value(String key) {
        Object v = testValues.get(key);
        return v != null ? v : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        Object v = value(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        return v != null && String.valueOf(v).matches("(?i)1|true|t|yes|y|on");
    }

    public String getString(String key) {
        Object v = value(key);
        return v == null ? "" : String.valueOf(v);
    }

    public long getLong(String key) {
        Object v = value(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0L : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** What activate() runs once both config caches are read; nothing is ever activated here. */
    public static class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
        public ActivateContinuation(FirebaseRemoteConfig remoteConfig, Task<ConfigContainer> fetched, Task<ConfigContainer> activated) {
        }

        @Override
        public Task<Boolean> then(Task<List<Task<?>>> all) {
            return Tasks.forResult(false);
        }
    }
}
