/*
 * Rebuilds DayCheckIn from a Parcel for the framework. newArray returns an array of nulls of the
 * requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DayCheckInCreator
  implements Parcelable.Creator<DayCheckIn>
{
  public DayCheckIn createFromParcel(Parcel paramParcel)
  {
    return new DayCheckIn(paramParcel);
  }
  
  public DayCheckIn[] newArray(int paramInt)
  {
    return new DayCheckIn[paramInt];
  }
}
