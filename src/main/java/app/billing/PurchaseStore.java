package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStore {

    public static final List<String> subscriptionSkus = CollectionsKt.listOf(new String[]{"noads7days", "noads30days", "nooads365days"});

    public static final List<String> lifetimeSkus = CollectionsKt.listOf("noadslifetime");

    /** Every product the app sells: the subscriptions and the lifetime product. */
    public static final List<String> allSkus = CollectionsKt.plus(subscriptionSkus, lifetimeSkus);

    /**
     * The value is read from private preferences and is false until something writes
     * "isPurchased".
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
        context.getSharedPreferences("preferenceName", 0).edit().putBoolean("isPurchased", purchased).apply();
    }

    /**
     * The store's public key that purchase signatures are checked against; the system property
     * "smartswitch.billing.key" replaces it (test runs, whose store stand-in signs with its own key).
     */
    public static String playPublicKey() {
        return System.getProperty("smartswitch.billing.key", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtgObmcsKW2pBEzybm4Xpc75q8unGQfNAc1/7ymHhHlOj1X5/tKHS13umyEnd0CzwjFmMCXY+TUBVwfHBcOc9i5tawK5KahtmwFBfAj+Z9+nLs06U+4x3IAFQugvhnNRJRR581//b1n4NJRetLHTeYoaVb4BX+YY5rtkanOtV/VDcQdiOSwiZzhsfBlI8H9neWS7/p/yFvWub9bypm9VjP1ZbLw1UozTtxS3RODS0I49KXkcg+S31ZqXgRkktk2A5mII266fz9xiyiA7URHavOwGmfxwMEHc435rK9quuf6SKog2Eg8NHYMfM1iA5GDUCeAFwyDvnCUtdhDdAKkFhrwIDAQAB");
    }
}
