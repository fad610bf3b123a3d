/*
 * Parcelable.Creator behind RechargeRecord.CREATOR: it rebuilds a RechargeRecord through its
 * Parcel constructor and allocates RechargeRecord arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RechargeRecordCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new RechargeRecord(parcel);
    }

    public final Object[] newArray(int i) {
        return new RechargeRecord[i];
    }
}
