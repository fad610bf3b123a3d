/*
 * Recreates TagInfo objects through their Parcel constructor and allocates TagInfo arrays for
 * array reads.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TagInfoCreator implements Parcelable.Creator<TagInfo> {
    @Override
    public TagInfo createFromParcel(Parcel source) {
        return new TagInfo(source);
    }

    @Override
    public TagInfo[] newArray(int size) {
        return new TagInfo[size];
    }
}
