/*
 * Holds one list entry made of an item type plus an optional app and an optional banner, read from
 * JSON by key or passed between components through a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppItem
  implements Parcelable
{
  public static final Parcelable.Creator<AppItem> CREATOR = new AppItemCreator();
  @SerializedName("app")
  public AppInfo app;
  @SerializedName("banner")
  public ActivityBanner banner;
  @SerializedName("itemtype")
  public int itemType;
  
  public AppItem() {}
  
  public AppItem(Parcel paramParcel)
  {
    // Reads must follow the order writeToParcel uses: int, then app, then banner. A null app that
    // was written comes back as null.
    this.itemType = paramParcel.readInt();
    this.app = ((AppInfo)paramParcel.readParcelable(AppInfo.class.getClassLoader()));
    this.banner = ((ActivityBanner)paramParcel.readParcelable(ActivityBanner.class.getClassLoader()));
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(this.itemType);
    paramParcel.writeParcelable(this.app, paramInt);
    paramParcel.writeParcelable(this.banner, paramInt);
  }
}
