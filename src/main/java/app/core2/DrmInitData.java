/*
 * Holds a scheme type plus an array of SchemeData entries and travels through an Android Parcel.
 * The varargs constructor sorts the entries with this object's own compare method, while the
 * Parcel constructor keeps them in written order. Equality and hashing cover the scheme type and
 * the entries in array order.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class DrmInitData implements Comparator, Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new SchemeDataCreator();
    /**
     * Cached hash where 0 means not yet computed, so a hash that really is 0 is recomputed on
     * every call.
     */
    public int hash;
    public final String schemeType;
    public final SchemeData[] schemeDataArray;
    public final int schemeDataCount;

    public DrmInitData(Parcel parcel) {
        // Reads fields in the same order writeToParcel writes them; changing one side requires
        // changing the other.
        this.schemeType = parcel.readString();
        SchemeData[] schemeDataArray = parcel.createTypedArray(SchemeData.CREATOR);
        int i = Util.sdkInt;
        this.schemeDataArray = schemeDataArray;
        this.schemeDataCount = schemeDataArray.length;
    }

    public DrmInitData(String str, boolean z, SchemeData... schemeDataArr) {
        this.schemeType = str;
        // When z is true the caller's array is cloned first, so the in-place sort below does not
        // reorder it.
        if (z) {
            schemeDataArr = (SchemeData[]) schemeDataArr.clone();
        }
        this.schemeDataArray = schemeDataArr;
        this.schemeDataCount = schemeDataArr.length;
        Arrays.sort(schemeDataArr, this);
    }

    public final DrmInitData withSchemeType(String schemeType) {
        if (Util.areEqual(this.schemeType, schemeType)) {
            return this;
        }
        // Passes false, so the new instance reuses this instance's already sorted array instead of
        // cloning it.
        return new DrmInitData(schemeType, false, this.schemeDataArray);
    }

    @Override
    public final int compare(Object o1, Object o2) {
        SchemeData schemeData = (SchemeData) o1;
        SchemeData schemeData2 = (SchemeData) o2;
        boolean z = CommonUuids.COMMON_UUID.equals(schemeData.uuid);
        UUID uuid = CommonUuids.COMMON_UUID;
        // A first entry with COMMON_UUID compares equal to another COMMON_UUID entry and greater
        // than any other; otherwise the UUIDs' natural order decides.
        if (z) {
            return uuid.equals(schemeData2.uuid) ? 0 : 1;
        } else {
            return schemeData.uuid.compareTo(schemeData2.uuid);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DrmInitData.class == obj.getClass()) {
            DrmInitData drmInitData = (DrmInitData) obj;
            return Util.areEqual(this.schemeType, drmInitData.schemeType) && Arrays.equals(this.schemeDataArray, drmInitData.schemeDataArray);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = this.hash;
        if (i2 != 0) {
            return i2;
        }
        String str = this.schemeType;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int hashCode = (Arrays.hashCode(this.schemeDataArray) + (i * 31));
        this.hash = hashCode;
        return hashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.schemeType);
        parcel.writeTypedArray(this.schemeDataArray, 0);
    }
}
