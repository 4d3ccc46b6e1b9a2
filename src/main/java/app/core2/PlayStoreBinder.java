/*
 * Hands the host view to the shared Play Store connector and binds it with the view's context, all
 * under the connector's lock. A failed bind reports an error. A successful bind reports an
 * on_play_store_bind event whose action is fetch_completed.
 */
package app.core2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import services.Registry;
import util.PlayStoreConnector;

public final class PlayStoreBinder implements EventHandler {
    @Override
    public final void handle(Object obj, Map map) {
        HostView view = (HostView) obj;
        PlayStoreConnector connector = Registry.INSTANCE.playStoreConnector;
        Context context = view.getContext();
        synchronized (connector) {
            // The host is set before bind is called, so it stays set even when binding fails.
            connector.host = view;
            if (!connector.bind(context)) {
                connector.reportError("Unable to bind", "on_play_store_bind");
                return;
            }
            HashMap params = new HashMap();
            params.put("action", "fetch_completed");
            connector.reportEvent("on_play_store_bind", params);
        }
    }
}
