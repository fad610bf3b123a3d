/*
 * Rebuilds UpdateInfo objects through the Parcel constructor and allocates UpdateInfo arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UpdateInfoCreator implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return new UpdateInfo(parcel);
  }
  
  public Object[] newArray(int size)
  {
    return new UpdateInfo[size];
  }
}
