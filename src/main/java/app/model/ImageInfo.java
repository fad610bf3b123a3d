/*
 * Describes one image in several forms (big, thumbnail, webp and animated gif) with sizes and
 * dimensions, filled from JSON through TextBuilder or copied through a Parcel. Fields without an
 * annotation have no explicit key, so under Gson's default naming they use the field name. The
 * Parcel constructor and writeToParcel must list all fourteen fields in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

public class ImageInfo
  implements Parcelable
{
  public static final Parcelable.Creator<ImageInfo> CREATOR = new ImageInfoCreator();
  /**
   * The primary key is imgurl, and b and url are accepted as alternate keys when reading JSON.
   */
  @SerializedName(alternate={"b", "url"}, value="imgurl")
  public String bigImageUrl;
  public int bigSize;
  @SerializedName("gifh")
  public int gifHeight;
  public int gifLoopCount;
  @SerializedName("gifsize")
  public int gifSize;
  @SerializedName("gifurl")
  public String gifUrl;
  @SerializedName("gifw")
  public int gifWidth;
  @SerializedName("h")
  public int height;
  public String hash;
  public String imageUrl;
  public int smallSize;
  @SerializedName("imgurlthumb")
  public String thumbUrl;
  @SerializedName("w")
  public int width;
  public String webpUrl;
  
  public ImageInfo() {}
  
  public ImageInfo(Parcel paramParcel)
  {
    // The read sequence is three URLs, height, width, two more URLs, four gif ints, the hash, and
    // then the small and big sizes.
    this.imageUrl = paramParcel.readString();
    this.bigImageUrl = paramParcel.readString();
    this.thumbUrl = paramParcel.readString();
    this.height = paramParcel.readInt();
    this.width = paramParcel.readInt();
    this.webpUrl = paramParcel.readString();
    this.gifUrl = paramParcel.readString();
    this.gifWidth = paramParcel.readInt();
    this.gifHeight = paramParcel.readInt();
    this.gifSize = paramParcel.readInt();
    this.gifLoopCount = paramParcel.readInt();
    this.hash = paramParcel.readString();
    this.smallSize = paramParcel.readInt();
    this.bigSize = paramParcel.readInt();
  }
  
  public static ImageInfo fromJson(String paramString)
  {
    return (ImageInfo)TextBuilder.fromJson(paramString, ImageInfo.class);
  }
  
  public int getBigSize()
  {
    return this.bigSize;
  }
  
  public int getSmallSize()
  {
    return this.smallSize;
  }
  
  /**
   * Updates the same height field that the h key fills. gifHeight is a separate field and does not
   * change.
   */
  public void setHeight(int paramInt)
  {
    this.height = paramInt;
  }
  
  public void setWidth(int paramInt)
  {
    this.width = paramInt;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Shows only four fields, and a null URL prints as null; for example: ImageInfo{gifUrl='null',
   * bigImageUrl='a.png', height=10, width=20}.
   */
  public String toString()
  {
    return "ImageInfo{gifUrl='" + this.gifUrl + '\'' + ", bigImageUrl='" + this.bigImageUrl + '\'' + ", height=" + this.height + ", width=" + this.width + '}';
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.imageUrl);
    paramParcel.writeString(this.bigImageUrl);
    paramParcel.writeString(this.thumbUrl);
    paramParcel.writeInt(this.height);
    paramParcel.writeInt(this.width);
    paramParcel.writeString(this.webpUrl);
    paramParcel.writeString(this.gifUrl);
    paramParcel.writeInt(this.gifWidth);
    paramParcel.writeInt(this.gifHeight);
    paramParcel.writeInt(this.gifSize);
    paramParcel.writeInt(this.gifLoopCount);
    paramParcel.writeString(this.hash);
    paramParcel.writeInt(this.smallSize);
    paramParcel.writeInt(this.bigSize);
  }
}
