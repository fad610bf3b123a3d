/*
 * Holds a notice's description text and its long time value, read from a JSON array through
 * parseList and parceled with the string first and the long second.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeItem implements Parcelable {
    @SerializedName("desc")
    public String description;
    @SerializedName("time")
    public long time;

    /**
     * NoticeListTypeToken supplies the ArrayList<NoticeItem> type, so each element of the returned
     * list is built as a NoticeItem.
     */
    public static List<NoticeItem> parseList(String data) {
        return (List<NoticeItem>) TextBuilder.fromJson(data, new NoticeListTypeToken().getType());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeLong(this.time);
    }

    public static final Parcelable.Creator<NoticeItem> CREATOR = new NoticeItemCreator();

    public NoticeItem() {
    }

    public NoticeItem(Parcel in) {
        this.description = in.readString();
        this.time = in.readLong();
    }
}
