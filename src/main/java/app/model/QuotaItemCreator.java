/*
 * Recreates QuotaItem objects through their Parcel constructor and allocates QuotaItem arrays for
 * array reads.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuotaItemCreator implements Parcelable.Creator<QuotaItem> {
    @Override
    public QuotaItem createFromParcel(Parcel source) {
        return new QuotaItem(source);
    }

    @Override
    public QuotaItem[] newArray(int size) {
        return new QuotaItem[size];
    }
}
