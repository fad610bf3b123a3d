/*
 * Recreates PayOrder instances from a Parcel by delegating to PayOrder's Parcel constructor, and
 * allocates PayOrder arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayOrderCreator implements Parcelable.Creator<PayOrder> {

    @Override
    public PayOrder createFromParcel(Parcel source) {
        return new PayOrder(source);
    }

    @Override
    public PayOrder[] newArray(int size) {
        return new PayOrder[size];
    }
}
