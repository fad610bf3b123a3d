/*
 * Parcelable.Creator behind ModStatus.CREATOR: it rebuilds a ModStatus through its Parcel
 * constructor and allocates ModStatus arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModStatusCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new ModStatus(parcel);
    }

    public final Object[] newArray(int i) {
        return new ModStatus[i];
    }
}
