package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagBinderCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int o = p6.b_2.o(parcel);
        boolean b = false;
        IBinder binder;
        binder = null;
        while (parcel.dataPosition() < o) {
            int header = parcel.readInt();
            char flag = (char) header;
            if (flag != '\u0001') {
                if (flag != '\u0002') {
                    p6.b_2.n(parcel, header);
                } else {
                    binder = p6.b_2.j(parcel, header);
                }
            } else {
                b = p6.b_2.i(parcel, header);
            }
        }
        p6.b_2.h(parcel, o);
        return new ParcelableFlagBinder(b, binder);
    }

    public final Object[] newArray(int yo) {
        return new ParcelableFlagBinder[yo];
    }
}
