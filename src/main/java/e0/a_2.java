package e0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat.checkSelfPermission under the name the decompiled code calls (e0.a_2.a).
 */
public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
