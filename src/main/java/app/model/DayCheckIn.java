/*
 * Holds one day entry with two strings and three int fields, read from JSON by the annotated keys
 * or restored from a Parcel. fromJsonList parses a whole JSON array into a list of these entries.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DayCheckIn
  implements Parcelable
{
  public static final Parcelable.Creator<DayCheckIn> CREATOR = new DayCheckInCreator();
  @SerializedName("afweek")
  public String afWeek;
  @SerializedName("day")
  public String day;
  @SerializedName("ismoneytag")
  public int isMoneyTag;
  /**
   * The key sorceobtain must be matched exactly, so it differs from the field name.
   */
  @SerializedName("sorceobtain")
  public int sourceObtain;
  @SerializedName("state")
  public int state;
  
  public DayCheckIn() {}
  
  public DayCheckIn(Parcel paramParcel)
  {
    // The order here is afWeek, day, isMoneyTag, state, sourceObtain, which is not the declaration
    // order. writeToParcel writes the same sequence.
    this.afWeek = paramParcel.readString();
    this.day = paramParcel.readString();
    this.isMoneyTag = paramParcel.readInt();
    this.state = paramParcel.readInt();
    this.sourceObtain = paramParcel.readInt();
  }
  
  public static List<DayCheckIn> fromJsonList(String paramString)
  {
    // DayCheckInListToken supplies ArrayList<DayCheckIn> as the target type, and the result is
    // cast to a raw List without element checks.
    return (List)TextBuilder.fromJson(paramString, new DayCheckInListToken().getType());
  }
  
  public String getAfWeek()
  {
    return this.afWeek;
  }
  
  public String getDay()
  {
    return this.day;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.afWeek);
    paramParcel.writeString(this.day);
    paramParcel.writeInt(this.isMoneyTag);
    paramParcel.writeInt(this.state);
    paramParcel.writeInt(this.sourceObtain);
  }
}
