/*
 * Registers a DefaultNetworkCallback for the default network on construction, passing itself so
 * the callback can reach the networkCapabilities field.
 */
package app.core2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class DefaultNetworkTracker {

    public NetworkCapabilities networkCapabilities;

    public DefaultNetworkTracker(ConnectivityManager connectivityManager) {
        // With a null manager nothing is registered and networkCapabilities keeps its initial
        // null.
        if (connectivityManager != null) {
            try {
                connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkCallback(this));
            } catch (RuntimeException e) {
                synchronized (DefaultNetworkTracker.class) {
                    networkCapabilities = null;
                }
            }
        }
    }

}
