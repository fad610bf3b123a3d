/*
 * Rebuilds TaskInfo from a Parcel; because it implements the raw Creator type, both methods are
 * declared to return Object, so callers must cast.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaskInfoCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new TaskInfo(parcel);
    }

    public Object[] newArray(int size) {
        return new TaskInfo[size];
    }
}
