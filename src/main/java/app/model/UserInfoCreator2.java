package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds UserInfo2 through its Parcel constructor; UserInfo2.CREATOR points here.
 */
public final class UserInfoCreator2 implements Parcelable.Creator<UserInfo2> {

    @Override
    public UserInfo2 createFromParcel(Parcel source) {
        return new UserInfo2(source);
    }

    @Override
    public UserInfo2[] newArray(int size) {
        return new UserInfo2[size];
    }
}
