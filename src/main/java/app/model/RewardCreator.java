/*
 * Framework factory for Reward: it builds each instance from a Parcel and allocates arrays of
 * nulls.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RewardCreator
  implements Parcelable.Creator<Reward>
{
  public Reward createFromParcel(Parcel paramParcel)
  {
    return new Reward(paramParcel);
  }
  
  public Reward[] newArray(int paramInt)
  {
    return new Reward[paramInt];
  }
}
