/*
 * Rebuilds CoinReward objects through the Parcel constructor and supplies CoinReward arrays of the
 * requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CoinRewardCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new CoinReward(parcel);
    }

    public Object[] newArray(int size) {
        return new CoinReward[size];
    }
}
