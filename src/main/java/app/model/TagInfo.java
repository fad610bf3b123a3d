package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tag or label of a game or activity: its text and colour (e.g. "#ff6600"), optionally an icon.
 * name is the tag text of the tag layouts, text the label text of tips and activities.
 */
public class TagInfo implements Parcelable {

    public String name;

    public String text;

    public String color;

    public String iconUrl;

    public TagInfo() {
    }

    /**
     * Reads name, text, color, iconUrl: the order writeToParcel writes them.
     */
    public TagInfo(Parcel source) {
        name = source.readString();
        text = source.readString();
        color = source.readString();
        iconUrl = source.readString();
    }

    public String getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(color);
        dest.writeString(iconUrl);
    }

    public static final Parcelable.Creator<TagInfo> CREATOR = new TagInfoCreator();
}
