/*
 * Parcelable that pairs a feature name with a version. The effective version is longVersionCode
 * unless that is -1, in which case the int versionCode is used. equals, hashCode and toString all
 * use that effective version, and the name-only constructor gives version 1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcels.BaseParcelable;

import parcelwriter.ParcelWriter;

import common.ObjectDescriber;

public final class FeatureVersion extends BaseParcelable {
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new FeatureVersionCreator();
    public final String name;
    @Deprecated
    public final int versionCode;
    /**
     * A value of -1 here makes getVersionCode fall back to versionCode.
     */
    public final long longVersionCode;

    public FeatureVersion(int versionCode, long longVersionCode, String name) {
        this.name = name;
        this.versionCode = versionCode;
        this.longVersionCode = longVersionCode;
    }

    public FeatureVersion(String name) {
        this.name = name;
        // longVersionCode is 1, so getVersionCode returns 1 and never falls back to the -1 stored
        // in versionCode.
        this.longVersionCode = 1L;
        this.versionCode = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureVersion) {
            FeatureVersion featureVersion = (FeatureVersion) obj;
            // Names match when they are equal or both null, and versions are compared through
            // getVersionCode, so (5, -1, "a") equals (0, 5, "a").
            if (((this.name != null && this.name.equals(featureVersion.name)) || (this.name == null && featureVersion.name == null)) && getVersionCode() == featureVersion.getVersionCode()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same name and effective version that equals compares, so equal objects get
        // equal hashes.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersionCode())});
    }

    @Override
    public final String toString() {
        ObjectDescriber.Builder builder = new ObjectDescriber.Builder(this);
        builder.add("name", this.name);
        builder.add("version", Long.valueOf(getVersionCode()));
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeInt(parcel, 2, this.versionCode);
        // Field 3 carries the effective version, while field 2 keeps the raw int.
        ParcelWriter.writeLong(parcel, 3, getVersionCode());
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public final long getVersionCode() {
        return this.longVersionCode == -1 ? (long) this.versionCode : this.longVersionCode;
    }
}
