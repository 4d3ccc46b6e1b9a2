/*
 * Parcelable result record holding an enabled flag, a label and two codes. The constructor stores
 * each code as its converted index minus one. writeToParcel writes fields 1 to 4 in the order that
 * ResultInfoCreator reads them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.BaseParcelable;

import parcelwriter.ParcelWriter;

import util.Codes;

import converters.ValueConverter;

public final class ResultInfo extends BaseParcelable {
    public static final Parcelable.Creator<ResultInfo> CREATOR = new ResultInfoCreator();
    public final boolean enabled;
    public final int typeCode;
    public final String label;
    public final int statusCode;

    public ResultInfo(int typeCode, int statusCode, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // The stored value is Codes.toIndex of the argument lowered by one, not the argument
        // itself.
        this.typeCode = Codes.toIndex(typeCode)-1;
        this.statusCode = ValueConverter.toIndex(statusCode)-1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeBoolean(out, 1, enabled);
        ParcelWriter.writeString(out, 2, label);
        ParcelWriter.writeInt(out, 3, typeCode);
        ParcelWriter.writeInt(out, 4, statusCode);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
