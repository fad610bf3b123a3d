/*
 * Rebuilds ActivityAction objects from a Parcel through its Parcel constructor, and sizes arrays
 * for the Android framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityActionCreator
  implements Parcelable.Creator<ActivityAction>
{
  public ActivityAction createFromParcel(Parcel paramParcel)
  {
    return new ActivityAction(paramParcel);
  }
  
  public ActivityAction[] newArray(int paramInt)
  {
    return new ActivityAction[paramInt];
  }
}
