package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RankedUser through its Parcel constructor; RankedUser.CREATOR points here.
 */
public final class RankedUserCreator implements Parcelable.Creator<RankedUser> {

    @Override
    public RankedUser createFromParcel(Parcel source) {
        return new RankedUser(source);
    }

    @Override
    public RankedUser[] newArray(int size) {
        return new RankedUser[size];
    }
}
