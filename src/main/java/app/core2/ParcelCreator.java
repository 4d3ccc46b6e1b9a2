/*
 * Parcelable creator that builds each ParcelRecord with its Parcel constructor and makes
 * ParcelRecord arrays of the requested length.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates ParcelRecord instances from a Parcel.
 */
public final class ParcelCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new ParcelRecord(parcel);
  }

  @Override
  public final Object[] newArray(int i)
  {
    return new ParcelRecord[i];
  }
}
