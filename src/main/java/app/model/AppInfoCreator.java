/*
 * Rebuilds AppInfo objects through their Parcel constructor and allocates AppInfo arrays of the
 * requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfoCreator implements Parcelable.Creator<AppInfo> {
    @Override
    public AppInfo createFromParcel(Parcel in) {
        return new AppInfo(in);
    }

    @Override
    public AppInfo[] newArray(int size) {
        return new AppInfo[size];
    }
}
