/*
 * Recreates ChargeRecord instances from a Parcel by delegating to ChargeRecord's Parcel
 * constructor, and allocates ChargeRecord arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChargeRecordCreator implements Parcelable.Creator<ChargeRecord> {

    @Override
    public ChargeRecord createFromParcel(Parcel source) {
        return new ChargeRecord(source);
    }

    @Override
    public ChargeRecord[] newArray(int size) {
        return new ChargeRecord[size];
    }
}
