/*
 * Restores ServerInfo from a Parcel through its Parcel constructor for the framework, and
 * allocates null-filled arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServerInfoCreator
  implements Parcelable.Creator<ServerInfo>
{
  public ServerInfo createFromParcel(Parcel paramParcel)
  {
    return new ServerInfo(paramParcel);
  }
  
  public ServerInfo[] newArray(int paramInt)
  {
    return new ServerInfo[paramInt];
  }
}
