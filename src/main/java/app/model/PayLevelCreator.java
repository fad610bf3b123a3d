/*
 * Parcelable.Creator behind PayLevel.CREATOR: it rebuilds a PayLevel through its Parcel
 * constructor and allocates PayLevel arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayLevelCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new PayLevel(parcel);
    }

    public final Object[] newArray(int i) {
        return new PayLevel[i];
    }
}
