/*
 * Rebuilds a ResultInfo from a parcel by reading tagged fields 1 to 4 up to the header's end
 * position. Unknown tags are skipped, and absent fields stay false, null or 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Reads a {@link ResultInfo} back from a Parcel
 */
public final class ResultInfoCreator implements Parcelable.Creator<ResultInfo> {
    @Override
    public final ResultInfo createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        boolean enabled = false;
        String label = null;
        int typeCode = 0;
        int statusCode = 0;
        while (in.dataPosition() < end) {
            int parameter = in.readInt();
            switch ((char) parameter) {
                case 1:
                    enabled = ParcelReader.readBoolean(in, parameter);
                    break;
                case 2:
                    label = ParcelReader.readString(in, parameter);
                    break;
                case 3:
                    typeCode = ParcelReader.readInt(in, parameter);
                    break;
                case 4:
                    statusCode = ParcelReader.readInt(in, parameter);
                    break;
                default:
                    ParcelReader.skipField(in, parameter);
            }
        }
        // Leaves the parcel at this object's end, whichever fields were read.
        ParcelReader.skipToEnd(in, end);
        // The codes read from the parcel go through the ResultInfo constructor again, which
        // converts each one and subtracts one.
        return new ResultInfo(typeCode, statusCode, label, enabled);
    }

    @Override
    public final ResultInfo[] newArray(int size) {
        return new ResultInfo[size];
    }
}
