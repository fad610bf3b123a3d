package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Message2 through its Parcel constructor; new arrays start with null entries.
 */
public final class MessageCreator
  implements Parcelable.Creator<Message2>
{
  public Message2 createFromParcel(Parcel paramParcel)
  {
    return new Message2(paramParcel);
  }
  
  public Message2[] newArray(int paramInt)
  {
    return new Message2[paramInt];
  }
}
