/*
 * Framework hook that turns a Parcel into a BannerItem through its Parcel constructor and
 * allocates null-filled arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BannerItemCreator
  implements Parcelable.Creator<BannerItem>
{
  public BannerItem createFromParcel(Parcel paramParcel)
  {
    return new BannerItem(paramParcel);
  }
  
  public BannerItem[] newArray(int paramInt)
  {
    return new BannerItem[paramInt];
  }
}
