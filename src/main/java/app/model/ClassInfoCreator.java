/*
 * Parcelable.Creator behind ClassInfo.CREATOR: it hands the Parcel to ClassInfo's Parcel
 * constructor and allocates ClassInfo arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClassInfoCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new ClassInfo(parcel);
    }

    public final Object[] newArray(int i) {
        return new ClassInfo[i];
    }
}
