/*
 * Holds one ranking row: a display name, a float coin value and an int total, taken from JSON or a
 * Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CoinRank
  implements Parcelable
{
  public static final Parcelable.Creator<CoinRank> CREATOR = new CoinRankCreator();
  @SerializedName("coin")
  public float coin;
  @SerializedName("showname")
  public String showName;
  @SerializedName("total")
  public int total;
  
  public CoinRank() {}
  
  public CoinRank(Parcel paramParcel)
  {
    // The Parcel order is string, float, int. It differs from the field declaration order, so keep
    // it in step with writeToParcel.
    this.showName = paramParcel.readString();
    this.coin = paramParcel.readFloat();
    this.total = paramParcel.readInt();
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.showName);
    paramParcel.writeFloat(this.coin);
    paramParcel.writeInt(this.total);
  }
}
