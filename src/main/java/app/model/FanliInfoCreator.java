/*
 * Parcelable.Creator behind FanliInfo.CREATOR: it rebuilds a FanliInfo through its Parcel
 * constructor and allocates FanliInfo arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FanliInfoCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new FanliInfo(parcel);
    }

    public final Object[] newArray(int i) {
        return new FanliInfo[i];
    }
}
