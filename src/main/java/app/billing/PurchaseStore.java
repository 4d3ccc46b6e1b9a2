/*
 * Holds the fixed SKU lists that the billing jobs read, and reads and writes one purchased flag in
 * private shared preferences.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStore {

    /**
     * ProcessPurchasesJob addresses these by index 0, 1 and 2, so their order matters.
     */
    public static final List<String> subscriptionSkus = CollectionsKt.listOf(new String[]{"noads7days", "noads30days", "nooads365days"});

    public static final List<String> lifetimeSkus = CollectionsKt.listOf("noadslifetime");

    /**
     * The same list object as subscriptionSkus, so the lifetime SKU is not a member.
     */
    public static final List<String> allSkus = subscriptionSkus;

    /**
     * Returns false when the flag was never written; it reads the same file and key that
     * setPurchased writes.
     */
    public static boolean isPurchased(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferenceName", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer\u2026e\", Context.MODE_PRIVATE)");
        return sharedPreferences.getBoolean("isPurchased", false);
    }

    /**
     * Written by the billing code only: true once a purchase is verified, acknowledged and
     * disbursed, false when the store reports no verified purchase.
     */
    public static void setPurchased(Context context, boolean purchased) {
        // apply() writes in the background, but a read in the same process right after it already
        // sees the new value.
        context.getSharedPreferences("preferenceName", 0).edit().putBoolean("isPurchased", purchased).apply();
    }
}
