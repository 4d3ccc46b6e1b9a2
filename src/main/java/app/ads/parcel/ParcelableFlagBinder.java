/*
 * Carries a flag and a binder across a Parcel as fields 1 and 2. ParcelableFlagBinderCreator reads
 * those same numbers and passes the values back to this constructor in that order, so the
 * numbering here and in the creator must change together.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagBinder extends p6.a_2 {
    public static final Parcelable.Creator<ParcelableFlagBinder> CREATOR = new ParcelableFlagBinderCreator();

    public final IBinder binder;
    public final boolean flag;

    public ParcelableFlagBinder(boolean flag, IBinder _binder)
    {
        this.flag = flag;
        this.binder = _binder;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = bb.b_2.C(parcel, 20293);
        bb.b_2.q(parcel, 1, this.flag);
        bb.b_2.t(parcel, 2, this.binder);
        bb.b_2.G(parcel, header);
    }
}
