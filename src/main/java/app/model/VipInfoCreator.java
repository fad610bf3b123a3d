/*
 * Lets the Android framework recreate VipInfo objects from a Parcel, through VipInfo's Parcel
 * constructor, and allocate typed arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class VipInfoCreator implements Parcelable.Creator<VipInfo> {

    @Override
    public VipInfo createFromParcel(Parcel source) {
        return new VipInfo(source);
    }

    @Override
    public VipInfo[] newArray(int size) {
        return new VipInfo[size];
    }
}
