package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Personal or service message: title, content and detail text (HTML), time in seconds and an
 * optional jump action.
 */
public class ItemInfo implements Parcelable {

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("detail")
    public String detail;

    /** Seconds since the epoch. */
    @SerializedName("time")
    public int time;

    @SerializedName("actobj")
    public ActivityAction action;

    public ItemInfo() {
    }

    /**
     * Reads title, content, detail, time, action: the order writeToParcel writes them.
     */
    public ItemInfo(Parcel source) {
        title = source.readString();
        content = source.readString();
        detail = source.readString();
        time = source.readInt();
        action = source.readParcelable(ActivityAction.class.getClassLoader());
    }

    public ActivityAction getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(detail);
        dest.writeInt(time);
        dest.writeParcelable(action, flags);
    }

    public static final Parcelable.Creator<ItemInfo> CREATOR = new ItemInfoCreator();
}
