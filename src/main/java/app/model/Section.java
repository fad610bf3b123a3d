/*
 * Holds a titled block of text that can be filled from the JSON keys title and content. It moves
 * through a Parcel, which writes and reads title first and then content, so both sides must keep
 * that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Section implements Parcelable {

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    public Section() {

    }

    public Section(Parcel source) {
        title = source.readString();
        content = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Parcelable.Creator<Section> CREATOR = new SectionCreator();
}
