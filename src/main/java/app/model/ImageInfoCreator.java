/*
 * Framework factory that restores ImageInfo through its Parcel constructor and returns null-filled
 * arrays of a given length.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageInfoCreator
  implements Parcelable.Creator<ImageInfo>
{
  public ImageInfo createFromParcel(Parcel paramParcel)
  {
    return new ImageInfo(paramParcel);
  }
  
  public ImageInfo[] newArray(int paramInt)
  {
    return new ImageInfo[paramInt];
  }
}
