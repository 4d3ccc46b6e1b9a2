/*
 * Contract for a loader that reports whether it is ready and tries a load for a path, config and
 * listener.
 */
package app.core2;

import app.bridge.LoadConfig;
import app.model.RequestInfo;

public interface Loadable {

    boolean isReady();

    boolean tryLoad(RequestInfo manager, String path, LoadConfig config, LoadListener listener);

}
