/*
 * Holds share content (a title, intro, image, link and a qrCode string), filled from JSON keys or
 * a Parcel. Article embeds one of these as its sharedata.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

public class ShareInfo
  implements Parcelable
{
  public static final Parcelable.Creator<ShareInfo> CREATOR = new ShareInfoCreator();
  /**
   * The JSON key img maps to imgUrl, and every other key matches its field name.
   */
  @SerializedName("img")
  public String imgUrl;
  @SerializedName("intro")
  public String intro;
  @SerializedName("qrCode")
  public String qrCode;
  @SerializedName("title")
  public String title;
  @SerializedName("url")
  public String url;
  
  public ShareInfo() {}
  
  public ShareInfo(Parcel paramParcel)
  {
    // Reads title, intro, imgUrl, url and then qrCode, which is not the declaration order.
    // writeToParcel writes the same five strings in this order.
    this.title = paramParcel.readString();
    this.intro = paramParcel.readString();
    this.imgUrl = paramParcel.readString();
    this.url = paramParcel.readString();
    this.qrCode = paramParcel.readString();
  }
  
  /**
   * Returns whatever TextBuilder.fromJson yields for the input; no checks happen here.
   */
  public static ShareInfo fromJson(String paramString)
  {
    return (ShareInfo)TextBuilder.fromJson(paramString, ShareInfo.class);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.title);
    paramParcel.writeString(this.intro);
    paramParcel.writeString(this.imgUrl);
    paramParcel.writeString(this.url);
    paramParcel.writeString(this.qrCode);
  }
}
