/*
 * Parcelable.Creator behind GiftItem.CREATOR: it rebuilds a GiftItem through its Parcel
 * constructor and allocates GiftItem arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class GiftItemCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new GiftItem(parcel);
    }

    public final Object[] newArray(int i) {
        return new GiftItem[i];
    }
}
