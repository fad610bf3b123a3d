/*
 * Parcelable.Creator behind ApplyHistory.CREATOR: it rebuilds an ApplyHistory through its Parcel
 * constructor and allocates typed arrays of it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApplyHistoryCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new ApplyHistory(parcel);
    }

    public final Object[] newArray(int i) {
        return new ApplyHistory[i];
    }
}
