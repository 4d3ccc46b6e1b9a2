/*
 * Clock abstraction giving elapsed realtime and Looper-bound handlers, with a shared
 * SystemMediaClock instance.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

public interface MediaClock {
    public static final SystemMediaClock SYSTEM_CLOCK = new SystemMediaClock();

    long elapsedRealtimeMs();

    ClockHandler createHandler(Looper looper, Handler.Callback callback);
}
