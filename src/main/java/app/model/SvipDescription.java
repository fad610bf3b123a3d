package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import java.util.List;

/**
 * One SVIP welfare row: icon, title and tip.
 */
public class SvipDescription implements Parcelable {

    public String iconUrl;

    public String title;

    public String tip;

    public static List<SvipDescription> parseList(String data) {
        // Unchecked cast; the elements are the type SvipDescriptionListToken describes.
        return (List<SvipDescription>) TextBuilder.fromJson(data, new SvipDescriptionListToken().getType());
    }

    public SvipDescription() {
    }

    /**
     * Reads iconUrl, title, tip: the order writeToParcel writes them.
     */
    public SvipDescription(Parcel source) {
        iconUrl = source.readString();
        title = source.readString();
        tip = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(tip);
    }

    public static final Parcelable.Creator<SvipDescription> CREATOR = new SvipDescriptionCreator();
}
