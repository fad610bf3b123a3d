/*
 * Builds CouponInfo objects from a Parcel and allocates CouponInfo arrays for the Parcelable
 * framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CouponInfoCreator implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return new CouponInfo(parcel);
  }
  
  public Object[] newArray(int size)
  {
    return new CouponInfo[size];
  }
}
