/*
 * Abstract BaseClient subclass that only forwards context, looper, client version and both
 * connection listeners to the BaseClient constructor.
 */
package app.webview;

import android.content.Context;
import android.os.Looper;

import gms.BaseClient;

public abstract class SettingsServiceClient extends BaseClient {
    public SettingsServiceClient(Context context, Looper looper, int clientVersion, BaseClient.ConnectedListener connectedListener, BaseClient.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, clientVersion, connectedListener, connectionFailedListener);
    }
}
