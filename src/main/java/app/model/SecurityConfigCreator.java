/*
 * Framework factory that rebuilds SecurityConfig through its Parcel constructor and returns arrays
 * of the requested size filled with nulls.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SecurityConfigCreator
  implements Parcelable.Creator<SecurityConfig>
{
  public SecurityConfig createFromParcel(Parcel paramParcel)
  {
    return new SecurityConfig(paramParcel);
  }
  
  public SecurityConfig[] newArray(int paramInt)
  {
    return new SecurityConfig[paramInt];
  }
}
