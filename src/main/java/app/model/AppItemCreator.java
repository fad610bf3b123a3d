/*
 * Lets the Android framework rebuild AppItem from a Parcel. newArray returns an array of nulls of
 * the requested length.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppItemCreator
  implements Parcelable.Creator<AppItem>
{
  public AppItem createFromParcel(Parcel paramParcel)
  {
    return new AppItem(paramParcel);
  }
  
  public AppItem[] newArray(int paramInt)
  {
    return new AppItem[paramInt];
  }
}
