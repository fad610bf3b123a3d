/*
 * Models an article with text, an image, a timestamp, praise and favorite counters and nested
 * share data, filled either from JSON through TextBuilder or from a Parcel. The Parcel constructor
 * and writeToParcel work as a pair and must keep the same field order, so a new field has to be
 * added to both at the same position.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

public class Article
  implements Parcelable
{
  public static final Parcelable.Creator<Article> CREATOR = new ArticleCreator();
  @SerializedName("content")
  public String content;
  @SerializedName("favoritenum")
  public int favoriteNum;
  @SerializedName("id")
  public String id;
  @SerializedName("imageurl")
  public String imageUrl;
  /**
   * The payload key must match exactly as written, so it is not the same as the field name.
   */
  @SerializedName("isfavonte")
  public int isFavorite;
  @SerializedName("ispraise")
  public int isPraise;
  @SerializedName("praisenum")
  public int praiseNum;
  @SerializedName("sharedata")
  public ShareInfo shareData;
  @SerializedName("simpledesc")
  public String simpleDesc;
  @SerializedName("showtime")
  public long showTime;
  @SerializedName("title")
  public String title;
  
  public Article() {}
  
  /**
   * Reads five strings, a long, four ints and then the nested ShareInfo, mirroring writeToParcel.
   * A single mismatch shifts every later value.
   */
  public Article(Parcel paramParcel)
  {
    this.id = paramParcel.readString();
    this.title = paramParcel.readString();
    this.simpleDesc = paramParcel.readString();
    this.content = paramParcel.readString();
    this.imageUrl = paramParcel.readString();
    this.showTime = paramParcel.readLong();
    this.praiseNum = paramParcel.readInt();
    this.favoriteNum = paramParcel.readInt();
    this.isPraise = paramParcel.readInt();
    this.isFavorite = paramParcel.readInt();
    this.shareData = ((ShareInfo)paramParcel.readParcelable(ShareInfo.class.getClassLoader()));
  }
  
  /**
   * Passes Article.class to TextBuilder, so how null or malformed input is handled is decided
   * there.
   */
  public static Article fromJson(String paramString)
  {
    return (Article)TextBuilder.fromJson(paramString, Article.class);
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.id);
    paramParcel.writeString(this.title);
    paramParcel.writeString(this.simpleDesc);
    paramParcel.writeString(this.content);
    paramParcel.writeString(this.imageUrl);
    paramParcel.writeLong(this.showTime);
    paramParcel.writeInt(this.praiseNum);
    paramParcel.writeInt(this.favoriteNum);
    paramParcel.writeInt(this.isPraise);
    paramParcel.writeInt(this.isFavorite);
    paramParcel.writeParcelable(this.shareData, paramInt);
  }
}
