package androidx.fragment.app;

import android.util.Log;

/**
 * The error-log helper the decompiled code calls (i1_2.f(message, value, tag) logs message + value).
 */
public final class i1_2 {
    private i1_2() {
    }

    public static void f(String message, Object value, String tag) {
        Log.e(tag, message + value);
    }
}
