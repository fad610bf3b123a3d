/*
 * Framework factory for ConfigExtra: it delegates to the Parcel constructor and returns arrays of
 * the requested length, all null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigExtraCreator
  implements Parcelable.Creator<ConfigExtra>
{
  public ConfigExtra createFromParcel(Parcel paramParcel)
  {
    return new ConfigExtra(paramParcel);
  }
  
  public ConfigExtra[] newArray(int paramInt)
  {
    return new ConfigExtra[paramInt];
  }
}
