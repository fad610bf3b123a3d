/*
 * Holds one banner entry parsed from JSON, with a nested ActivityAction, and moves it between
 * Android components as a Parcelable. parseList turns a JSON array into a list through
 * ActivityBannerListType, and the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, with ActivityBannerCreator2 calling that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityBanner2 implements Parcelable {
    public int index;

    @SerializedName("icon")
    public String icon;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("isshow")
    public int isShow;

    @SerializedName("actobj")
    public ActivityAction actObj;

    public static List<ActivityBanner2> parseList(String json)
    {
        return (List) TextBuilder.fromJson(json, new ActivityBannerListType().getType());
    }

    public ActivityBanner2(){}

    /**
     * isShow is read before desc, unlike the declaration order, because writeToParcel writes it
     * there; swapping them would misread both values.
     */
    public ActivityBanner2(Parcel in) {
        index = in.readInt();
        icon = in.readString();
        title = in.readString();
        isShow = in.readInt();
        desc = in.readString();
        actObj = in.readParcelable(ActivityAction.class.getClassLoader());
    }

    public int getIndex() {
        return index;
    }

    public int getIsShow() {
        return isShow;
    }

    public static final Parcelable.Creator<ActivityBanner2> CREATOR = new ActivityBannerCreator2();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeInt(isShow);
        dest.writeString(desc);
        dest.writeParcelable(actObj, flags);
    }
}
