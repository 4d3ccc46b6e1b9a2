/*
 * Rebuilds an AppEventParcel from a Parcel by reading headed fields until the end offset, choosing
 * by field number: 1 is the flag, 2 the listener binder, 3 the other binder.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = p6.b_2.o(parcel);
        boolean value = false;
        IBinder binder = null;
        IBinder binder0 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number. Numbers other
            // than 1 to 3 go to p6.b_2.n instead of ending the loop, and absent fields keep their
            // false or null defaults.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        p6.b_2.n(parcel, header);
                    } else {
                        binder = p6.b_2.j(parcel, header);
                    }
                } else {
                    binder0 = p6.b_2.j(parcel, header);
                }
            } else {
                value = p6.b_2.i(parcel, header);
            }
        }
        p6.b_2.h(parcel, end);
        // binder0 was read from field 2, so it goes in the listener position.
        return new AppEventParcel(value, binder0, binder);
    }

    public final Object[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
