/*
 * Describes a banner parsed from JSON, either singly under its SerializedName keys or as a list
 * through parseList, and carried between components as a Parcel. writeToParcel and the Parcel
 * constructor share one field order. The nested ActivityAction is written last through
 * writeParcelable, so a null action round-trips as null and a present one is rebuilt with
 * ActivityAction's class loader.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityBanner implements Parcelable {

    @SerializedName("name")
    public String bannerName;

    @SerializedName("title")
    public String title;

    @SerializedName("showtime")
    public long showTime;

    @SerializedName("type")
    public int type;

    @SerializedName("ext2")
    public String extra;

    @SerializedName("imageurl")
    public String imageUrl;

    @SerializedName("actobj")
    public ActivityAction action;


    /**
     * ActivityBannerListToken makes Gson build each element as an ActivityBanner instead of a generic
     * map.
     */
    public static List<ActivityBanner> parseList(String data) {
        // The unchecked cast is needed because the parser is given a Type rather than a Class, so
        // the compiler cannot know the element type of the result.
        return (List<ActivityBanner>) TextBuilder.fromJson(data, new ActivityBannerListToken().getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bannerName);
        dest.writeString(this.title);
        // showTime is a long and type is an int, so the reader must call readLong and then readInt
        // at the same positions; swapping them would shift every field read after them.
        dest.writeLong(this.showTime);
        dest.writeInt(this.type);
        dest.writeString(this.extra);
        dest.writeString(this.imageUrl);
        dest.writeParcelable(this.action, flags);
    }


    public static final Parcelable.Creator<ActivityBanner> CREATOR =
            new ActivityBannerCreator();

    public ActivityBanner() {
    }

    public ActivityBanner(Parcel in) {
        this.bannerName = in.readString();
        this.title = in.readString();
        this.showTime = in.readLong();
        this.type = in.readInt();
        this.extra = in.readString();
        this.imageUrl = in.readString();
        // ActivityAction's class loader is passed so that readParcelable can resolve the nested
        // object's class name to its CREATOR.
        this.action = (ActivityAction) in.readParcelable(ActivityAction.class.getClassLoader());
    }
}
