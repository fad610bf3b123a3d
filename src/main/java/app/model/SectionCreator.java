/*
 * Lets the Android framework recreate Section objects from a Parcel, through Section's Parcel
 * constructor, and allocate typed arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SectionCreator implements Parcelable.Creator<Section> {

    @Override
    public Section createFromParcel(Parcel source) {
        return new Section(source);
    }

    @Override
    public Section[] newArray(int size) {
        return new Section[size];
    }
}
