/*
 * Supplies fallback values when a signal lookup fails, choosing the branch by router. Router 0
 * treats source as a DeviceIdSignalSource, reads the secure android_id setting through its
 * context, and returns a DeviceIdSignal with a null first argument. Any other router treats source
 * as an AppSetIdSignalSource, reports the exception under a fixed name, and returns
 * AppSetIdSignal(null, -1).
 */
package app.core2;

import android.content.ContentResolver;
import android.provider.Settings;
import client.SdkGlobals;

public final class AppSetIdCallback implements FallbackFunction {
  public final int router;

  public final SignalSource source;

  public AppSetIdCallback(SignalSource source, int managerSettings) {
      router = managerSettings;
      this.source = source;
  }

  @Override
  public final Object apply(Object o) {
    switch (router) {
      case 0:
        {
          // Throws ClassCastException if source does not match the branch router selects.
          DeviceIdSignalSource deviceIdSource = (DeviceIdSignalSource) source;
          Throwable error = (Throwable) o;
          SdkUtils utils = SdkGlobals.shared.utils;
          ContentResolver contentResolver = deviceIdSource.context.getContentResolver();
          // A null content resolver gives a null androidId instead of a lookup.
          String androidId =
              contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
          return new DeviceIdSignal(null, androidId, new DeviceIdDetails());
        }
      default:
        {
          AppSetIdSignalSource appSetIdSource = (AppSetIdSignalSource) source;
          Exception exception = (Exception) o;
          appSetIdSource.errorReporter.report("AppSetIdInfoGmscoreSignal", exception);

          return new AppSetIdSignal(null, -1);
        }
    }
  }
}
