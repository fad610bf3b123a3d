/*
 * Describes a navigation entry with an icon, a name and an attached ActivityAction, decoded from
 * JSON by parseList and carried across components as a Parcelable. writeToParcel and the Parcel
 * constructor use the same order: icon, position, name, then action. CREATOR routes unparceling to
 * that constructor. The setters let callers fill in or replace the name, position and action after
 * construction.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NavItem implements Parcelable {

    @SerializedName("icon")
    public String icon;

    /**
     * Has no SerializedName key, so only setPosition or the Parcel constructor sets it.
     */
    public int position;
    @SerializedName("name")
    public String name;
    @SerializedName("actobj")
    public ActivityAction action;

    public NavItem() {

    }

    /**
     * Reads must follow writeToParcel's order exactly, and the action needs ActivityAction's class
     * loader so that its class can be resolved.
     */
    public NavItem(Parcel source) {
        icon = source.readString();
        position = source.readInt();
        name = source.readString();
        action = source.readParcelable(ActivityAction.class.getClassLoader());
    }

    public String getIcon() {
        return icon;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAction(ActivityAction action) {
        this.action = action;
    }

    public ActivityAction getAction() {
        return action;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeInt(position);
        dest.writeString(name);
        dest.writeParcelable(action, flags);
    }

    public static final Parcelable.Creator<NavItem> CREATOR = new NavItemCreator();

    public static List<NavItem> parseList(String json) {
        // The raw cast is unchecked, and NavListToken fixes the element type.
        return (List) app.util.TextBuilder.fromJson(json, new NavListToken().getType());
    }
}
