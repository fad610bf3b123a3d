package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds HotWord through its Parcel constructor; new arrays start with null entries.
 */
public final class HotWordCreator
  implements Parcelable.Creator<HotWord>
{
  public HotWord createFromParcel(Parcel paramParcel)
  {
    return new HotWord(paramParcel);
  }
  
  public HotWord[] newArray(int paramInt)
  {
    return new HotWord[paramInt];
  }
}
