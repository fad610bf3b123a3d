/*
 * Holds one task entry with ids, a status and several display strings, filled from JSON through
 * TextBuilder or restored from a Parcel. Parcel reads and writes run in one fixed order with ints
 * and strings interleaved, so both methods must change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

public class TaskItem
  implements Parcelable
{
  public static final Parcelable.Creator<TaskItem> CREATOR = new TaskItemCreator();
  @SerializedName("cost")
  public String cost;
  @SerializedName("desclist")
  public String descList;
  @SerializedName("id")
  public int id;
  @SerializedName("imgurl")
  public String imgUrl;
  @SerializedName("remark")
  public String remark;
  /**
   * status and statusText are stored separately, so changing one does not update the other.
   */
  @SerializedName("status")
  public int status;
  @SerializedName("statustxt")
  public String statusText;
  @SerializedName("title")
  public String title;
  @SerializedName("type")
  public int type;
  
  public TaskItem() {}
  
  public TaskItem(Parcel paramParcel)
  {
    // The order is id, type, title, imgUrl, cost, descList, remark, status, statusText. Swapping
    // an int and a string here would misread every later field.
    this.id = paramParcel.readInt();
    this.type = paramParcel.readInt();
    this.title = paramParcel.readString();
    this.imgUrl = paramParcel.readString();
    this.cost = paramParcel.readString();
    this.descList = paramParcel.readString();
    this.remark = paramParcel.readString();
    this.status = paramParcel.readInt();
    this.statusText = paramParcel.readString();
  }
  
  /**
   * Returns whatever TextBuilder.fromJson yields for the input; no field checks happen here.
   */
  public static TaskItem fromJson(String paramString)
  {
    return (TaskItem)TextBuilder.fromJson(paramString, TaskItem.class);
  }
  
  /**
   * A plain accessor for the imgurl value. It may be null when the key was absent or a null was
   * written to the parcel.
   */
  public String getImgUrl()
  {
    return this.imgUrl;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(this.id);
    paramParcel.writeInt(this.type);
    paramParcel.writeString(this.title);
    paramParcel.writeString(this.imgUrl);
    paramParcel.writeString(this.cost);
    paramParcel.writeString(this.descList);
    paramParcel.writeString(this.remark);
    paramParcel.writeInt(this.status);
    paramParcel.writeString(this.statusText);
  }
}
