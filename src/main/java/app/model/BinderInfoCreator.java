/*
 * Rebuilds a BinderInfo by reading fields tagged 1 to 4 until the end position given by the
 * header. Any field that is absent keeps its null or false default.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Reads a {@link BinderInfo} back from a Parcel
 */
public final class BinderInfoCreator implements Parcelable.Creator<BinderInfo> {
    @Override
    public final BinderInfo createFromParcel(Parcel in) {
        // readHeader gives the absolute position where this object's data ends.
        int end = ParcelReader.readHeader(in);
        String identifier = null;
        IBinder service = null;
        boolean enabled = false;
        boolean persistent = false;
        while (in.dataPosition() < end) {
            int parameter = in.readInt();
            // The char cast keeps only the low 16 bits of the tag word for the switch, while the
            // readers still receive the full int.
            switch ((char) parameter) {
                case 1:
                    identifier = ParcelReader.readString(in, parameter);
                    break;
                case 2:
                    service = ParcelReader.readBinder(in, parameter);
                    break;
                case 3:
                    enabled = ParcelReader.readBoolean(in, parameter);
                    break;
                case 4:
                    persistent = ParcelReader.readBoolean(in, parameter);
                    break;
                default:
                    // Unknown ids are skipped, so data written with extra fields can still be
                    // read.
                    ParcelReader.skipField(in, parameter);
            }
        }
        // Moves the parcel to the end position, so any leftover data of this object is not read as
        // the next value.
        ParcelReader.skipToEnd(in, end);
        return new BinderInfo(identifier, service, enabled, persistent);
    }

    @Override
    public final BinderInfo[] newArray(int size) {
        return new BinderInfo[size];
    }
}
