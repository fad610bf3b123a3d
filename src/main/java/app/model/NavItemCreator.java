package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lets the Android framework recreate NavItem objects from a Parcel, through NavItem's Parcel
 * constructor, and allocate typed arrays.
 */
public final class NavItemCreator implements Parcelable.Creator<NavItem> {

    @Override
    public NavItem createFromParcel(Parcel source) {
        return new NavItem(source);
    }

    @Override
    public NavItem[] newArray(int size) {
        return new NavItem[size];
    }
}
