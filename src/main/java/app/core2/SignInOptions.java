/*
 * Parcelable options with eight fields written under field ids 2 to 9. The reading side through
 * CREATOR must use the same ids. A null tag list becomes an empty list in the constructor, while a
 * null key list is kept as null.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SignInOptions extends app.parcel.BaseParcelable
{
  public static final Parcelable.Creator<SignInOptions> CREATOR = new SignInOptionsCreator();
  public final String packageName;
  public final String label;
  public final boolean optedIn;
  public final boolean restricted;
  public final List keys;
  public final boolean visible;
  public final boolean persistent;
  public final List tags;

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // begin and finish must wrap all field writes, with finish given the value begin returned.
    int header = app.parcelwriter.ParcelWriter.begin(parcel, 20293);
    app.parcelwriter.ParcelWriter.writeString(parcel, 2, packageName);
    app.parcelwriter.ParcelWriter.writeString(parcel, 3, label);
    app.parcelwriter.ParcelWriter.writeBoolean(parcel, 4, optedIn);
    app.parcelwriter.ParcelWriter.writeBoolean(parcel, 5, restricted);
    // Ids 6 and 9 carry the string lists. Renumbering any id breaks reading of parcels already
    // written.
    app.parcelwriter.ParcelWriter.writeStringList(parcel, 6, keys);
    app.parcelwriter.ParcelWriter.writeBoolean(parcel, 7, visible);
    app.parcelwriter.ParcelWriter.writeBoolean(parcel, 8, persistent);
    app.parcelwriter.ParcelWriter.writeStringList(parcel, 9, tags);
    app.parcelwriter.ParcelWriter.finish(parcel, header);
  }

  public SignInOptions(String packageName, String label, boolean optedIn, boolean restricted, List keys, boolean visible, boolean persistent, List tags)
  {
    this.packageName = packageName;
    this.label = label;
    this.optedIn = optedIn;
    this.restricted = restricted;
    this.keys = keys;
    this.visible = visible;
    this.persistent = persistent;
    List tagList;
    // Replacing null with an empty list lets readers iterate tags without a null check.
    if (tags == null) {
      tagList = new ArrayList();
    } else {
      tagList = tags;
    }
    this.tags = tagList;
  }
}
