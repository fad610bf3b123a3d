package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Message2
  implements Parcelable
{
  public static final Parcelable.Creator<Message2> CREATOR = new MessageCreator();
  @SerializedName("content")
  public String content;
  @SerializedName("typeid")
  public int typeId;
  
  public Message2() {}
  
  /**
   * Reads typeId before content, the same order writeToParcel uses.
   */
  public Message2(Parcel paramParcel)
  {
    this.typeId = paramParcel.readInt();
    this.content = paramParcel.readString();
  }
  
  /**
   * Uses a TypeToken subclass because a plain class literal cannot carry the element type of a
   * list.
   */
  public static List<Message2> fromJsonList(String paramString)
  {
    return (List)TextBuilder.fromJson(paramString, new MessageListToken().getType());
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
