/*
 * Rebuilds MedalInfo objects by handing the Parcel to MedalInfo's Parcel constructor, and creates
 * MedalInfo arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MedalInfoCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new MedalInfo(parcel);
    }

    public Object[] newArray(int size) {
        return new MedalInfo[size];
    }
}
