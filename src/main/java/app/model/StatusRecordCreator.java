/*
 * Rebuilds StatusRecord objects through their Parcel constructor and allocates StatusRecord arrays
 * of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusRecordCreator implements Parcelable.Creator<StatusRecord> {
    @Override
    public StatusRecord createFromParcel(Parcel source) {
        return new StatusRecord(source);
    }

    @Override
    public StatusRecord[] newArray(int size) {
        return new StatusRecord[size];
    }
}
