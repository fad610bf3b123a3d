package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import d.e.a.a.c_2;

public class Section implements Parcelable {

    @c_2("title")
    public String title;

    @c_2("content")
    public String content;

    public Section() {

    }

    /**
     * Reads title and then content, the same order writeToParcel writes them. Swapping either side
     * silently swaps the two fields.
     */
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
