/*
 * Builds CoinRank instances from a Parcel for the framework and hands out arrays whose slots start
 * as null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CoinRankCreator
  implements Parcelable.Creator<CoinRank>
{
  public CoinRank createFromParcel(Parcel paramParcel)
  {
    return new CoinRank(paramParcel);
  }
  
  public CoinRank[] newArray(int paramInt)
  {
    return new CoinRank[paramInt];
  }
}
