/*
 * Lets the Android framework recreate Badge objects from a Parcel, through Badge's Parcel
 * constructor, and allocate typed arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BadgeCreator implements Parcelable.Creator<Badge> {

    @Override
    public Badge createFromParcel(Parcel source) {
        return new Badge(source);
    }

    @Override
    public Badge[] newArray(int size) {
        return new Badge[size];
    }
}
