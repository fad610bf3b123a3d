/*
 * Holds one activity entry that parseList builds from JSON and that moves between Android
 * components as a Parcelable. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them: id, label, title, then action. CREATOR hands that constructor to the
 * framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ActivityItem implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("label")
    public TagInfo label;

    @SerializedName("title")
    public String title;

    @SerializedName("actobj")
    public ActivityAction action;

    public ActivityItem() {

    }

    /**
     * Field order here must match writeToParcel; reordering either side shifts every later read
     * onto the wrong data.
     */
    public ActivityItem(Parcel source) {
        id = source.readInt();
        label = source.readParcelable(TagInfo.class.getClassLoader());
        title = source.readString();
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
        dest.writeInt(id);
        dest.writeParcelable(label, flags);
        dest.writeString(title);
        dest.writeParcelable(action, flags);
    }

    public static final Parcelable.Creator<ActivityItem> CREATOR = new ActivityItemCreator();

    public static List<ActivityItem> parseList(String json) {
        // The raw cast is unchecked, and ActivityListToken supplies the element type.
        return (List) app.util.TextBuilder.fromJson(json, new ActivityListToken().getType());
    }
}
