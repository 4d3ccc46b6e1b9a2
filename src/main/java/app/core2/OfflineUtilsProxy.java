/*
 * Client-side binder proxy for the offline utilities interface. Each method gets a Parcel from
 * obtainData, writes its arguments in a fixed order and sends it with a numeric code. The write
 * order of each method has to match what the remote side reads. reportUsage sends the parcel with
 * no arguments written.
 */
package app.core2;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import offline.OfflineRequest;
import wrapping.Wrapper;

public final class OfflineUtilsProxy extends RemoteProxy implements OfflineUtils {
    public OfflineUtilsProxy(IBinder binder) {
        // This descriptor, together with the codes 1 and 3 to 6 used below, identifies the remote
        // interface and its calls.
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 0);
    }

    @Override
    public final void registerOfflineRequest(Wrapper wrapper, OfflineRequest request) {
        Parcel data = obtainData();
        Parcels.writeWrapper(data, wrapper);
        Parcels.writeParcelable(data, request);
        send(data, 6);
    }

    @Override
    public final void updateOfflineUrls(String[] urls, int[] codes, Wrapper wrapper) {
        Parcel data = obtainData();
        data.writeStringArray(urls);
        data.writeIntArray(codes);
        Parcels.writeWrapper(data, wrapper);
        // The string array, the int array and the wrapper are written in this order, and the
        // remote side reads them in the same order.
        send(data, 5);
    }

    @Override
    public final void sendIntent(Intent intent) {
        Parcel data = obtainData();
        Parcels.writeParcelable(data, intent);
        send(data, 1);
    }

    @Override
    public final void reportUsage() {
        send(obtainData(), 3);
    }

    @Override
    public final void bindService(Wrapper wrapper) {
        Parcel data = obtainData();
        Parcels.writeWrapper(data, wrapper);
        send(data, 4);
    }
}
