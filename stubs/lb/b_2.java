// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not served by the Maven registry): FirebaseRemoteConfig under the SDK's obfuscated name lb.b_2.
package lb;

import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * a() = fetchAndActivate, c(key) = getBoolean, d(settings) = setConfigSettingsAsync. The fields
 * a (A/B testing), b (executor), c and d (config caches) and e(..) serve only the SDK branches of
 * merged callback classes; they stay unset here.
 */
public abstract class b_2 {
    public g9.b_2 a;
    public Executor b;
    public mb.c_2 c;
    public mb.c_2 d;

    public static ArrayList e(JSONArray experiments) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < experiments.length(); i++) {
            list.add(experiments.getJSONObject(i));
        }
        return list;
    }

    public abstract Task<Boolean> a();

    public abstract boolean c(String key);

    public abstract Task<Void> d(g_2 settings);
}
