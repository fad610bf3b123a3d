/*
 * Rebuilds UserInfo objects by passing the Parcel to UserInfo's Parcel constructor, and allocates
 * UserInfo arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserInfoCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new UserInfo(parcel);
    }

    public Object[] newArray(int size) {
        return new UserInfo[size];
    }
}
