/*
 * Carries one banner-list entry: an item type with an optional news article and an optional
 * activity banner. It is filled from JSON keys or restored from a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerItem
  implements Parcelable
{
  public static final Parcelable.Creator<BannerItem> CREATOR = new BannerItemCreator();
  @SerializedName("banner")
  public ActivityBanner banner;
  @SerializedName("info")
  public NewsArticle info;
  @SerializedName("itemtype")
  public int itemType;
  
  public BannerItem() {}
  
  public BannerItem(Parcel paramParcel)
  {
    // The order is int, then info, then banner, matching writeToParcel. Each nested object is read
    // with its own class's loader and may come back null.
    this.itemType = paramParcel.readInt();
    this.info = ((NewsArticle)paramParcel.readParcelable(NewsArticle.class.getClassLoader()));
    this.banner = ((ActivityBanner)paramParcel.readParcelable(ActivityBanner.class.getClassLoader()));
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(this.itemType);
    paramParcel.writeParcelable(this.info, paramInt);
    paramParcel.writeParcelable(this.banner, paramInt);
  }
}
