/*
 * Pairs a text content with an int type id, read from JSON keys or a Parcel, and offers a list
 * parser for JSON arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotWord
  implements Parcelable
{
  public static final Parcelable.Creator<HotWord> CREATOR = new HotWordCreator();
  @SerializedName("content")
  public String content;
  @SerializedName("typeid")
  public int typeId;
  
  public HotWord() {}
  
  public HotWord(Parcel paramParcel)
  {
    // The type id goes first, then the content, the same order writeToParcel uses.
    this.typeId = paramParcel.readInt();
    this.content = paramParcel.readString();
  }
  
  public static List<HotWord> fromJsonList(String paramString)
  {
    // HotWordListToken provides the list type, and the cast to a raw List is unchecked.
    return (List)TextBuilder.fromJson(paramString, new HotWordListToken().getType());
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(this.typeId);
    paramParcel.writeString(this.content);
  }
}
