// Stand-in for Firebase internals (not served by the Maven registry): the Crashlytics Logger under the SDK's obfuscated name b3.u_2 (w: the logger, d debug, o warning). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package b3;

import android.util.Log;

public class u_2 {
    public static final u_2 w = new u_2();

    public void d(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void o(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
