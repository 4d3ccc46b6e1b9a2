package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import b3.u_2;

import java.util.List;

import pd.i_2;

public final class PurchaseStore {

    public static final List<String> subscriptionSkus = u_2.k(new String[]{"noads7days", "noads30days", "nooads365days"});

    public static final List<String> lifetimeSkus = u_2.j("noadslifetime");

    /**
     * allSkus is the same list instance as subscriptionSkus, so the lifetime SKU is never treated
     * as a subscription during processing.
     */
    public static final List<String> allSkus = subscriptionSkus;

    /**
     * The value is read from private preferences and is false until something writes
     * "isPurchased".
     */
    public static boolean isPurchased(Context context) {
        i_2.f("<this>", context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferenceName", 0);
        i_2.e("activity.getSharedPrefer\u2026e\", Context.MODE_PRIVATE)", sharedPreferences);
        return sharedPreferences.getBoolean("isPurchased", false);
    }
}
