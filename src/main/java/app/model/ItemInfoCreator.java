/*
 * Rebuilds ItemInfo objects by passing the Parcel to ItemInfo's Parcel constructor, and creates
 * ItemInfo arrays of a given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemInfoCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new ItemInfo(parcel);
    }

    public Object[] newArray(int size) {
        return new ItemInfo[size];
    }
}
