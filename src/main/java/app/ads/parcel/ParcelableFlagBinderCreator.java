package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagBinderCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = p6.b_2.o(parcel);
        boolean flag = false;
        IBinder binder;
        binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    p6.b_2.n(parcel, header);
                } else {
                    binder = p6.b_2.j(parcel, header);
                }
            } else {
                flag = p6.b_2.i(parcel, header);
            }
        }
        p6.b_2.h(parcel, end);
        return new ParcelableFlagBinder(flag, binder);
    }

    public final Object[] newArray(int size) {
        return new ParcelableFlagBinder[size];
    }
}
