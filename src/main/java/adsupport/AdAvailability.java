package adsupport;

import android.content.Context;

import network.NetworkUtils;

/**
 * Whether an ad can be requested now: a connected network is needed.
 */
public final class AdAvailability {
    private AdAvailability() {
    }

    public static boolean isAvailable(Context context) {
        // Connectivity only. Whether the user has purchased is not checked here.
        return NetworkUtils.isNetworkAvailable(context);
    }
}
