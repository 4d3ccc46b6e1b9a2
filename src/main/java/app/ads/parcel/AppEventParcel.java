/*
 * Holds a flag, an optional event-listener interface and a raw binder, and writes them to a Parcel
 * as numbered fields 1, 2 and 3. AppEventParcelCreator reads the same field numbers back and
 * rebuilds the object through this constructor. The constructor turns the listener binder into a
 * typed interface, so writeToParcel has to turn it back into a binder with asBinder before
 * writing.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import t5.o0_2;
import t5.r0_2;

@Deprecated
public final class AppEventParcel extends p6.a_2 {
    public static final Parcelable.Creator<AppEventParcel> CREATOR;
    public final boolean flag;
    public final r0_2 listener;
    public final IBinder binder;

    static {
        CREATOR = new AppEventParcelCreator();
    }

    public AppEventParcel(boolean flag, IBinder listener, IBinder binder) {
        this.flag = flag;
        r0_2 listenerObj = null;
        if (listener != null) {
            // A local object registered under this descriptor is used as it is when it already has
            // the listener type. Any other binder, including one for which the query returns null,
            // is wrapped in a new o0_2.
            IInterface iInterface = listener.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (iInterface instanceof r0_2) {
                listenerObj = (r0_2) iInterface;

            } else {
                listenerObj = new o0_2(listener);
            }
        }
        this.listener = listenerObj;
        this.binder = binder;
    }

    public final void writeToParcel(Parcel parcel, int n) {
        int header = bb.b_2.C(parcel, 20293);
        bb.b_2.q(parcel, 1, this.flag);
        r0_2 listeners = this.listener;
        // A null listener is written as a null binder in field 2, and reading that back gives a
        // null listener again.
        IBinder asBinder = null;
        if (listeners != null) {
            asBinder = listeners.asBinder();
        }
        bb.b_2.t(parcel, 2, asBinder);
        bb.b_2.t(parcel, 3, this.binder);
        bb.b_2.G(parcel, header);
    }
}
