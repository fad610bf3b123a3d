/*
 * Rebuilds ShareInfo from a Parcel for the framework, including when Article reads its nested
 * sharedata. newArray returns null-filled arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareInfoCreator
  implements Parcelable.Creator<ShareInfo>
{
  public ShareInfo createFromParcel(Parcel paramParcel)
  {
    return new ShareInfo(paramParcel);
  }
  
  public ShareInfo[] newArray(int paramInt)
  {
    return new ShareInfo[paramInt];
  }
}
