/*
 * Rebuilds PayOrderItem objects through its Parcel constructor and creates correctly typed arrays.
 */
package app.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayOrderCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new PayOrderItem(parcel);
    }

    public final Object[] newArray(int size) {
        return new PayOrderItem[size];
    }
}
