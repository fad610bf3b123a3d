/*
 * Rebuilds SvipDescription objects through their Parcel constructor, which SvipDescription.CREATOR
 * uses.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SvipDescriptionCreator implements Parcelable.Creator<SvipDescription> {
    @Override
    public SvipDescription createFromParcel(Parcel source) {
        return new SvipDescription(source);
    }

    @Override
    public SvipDescription[] newArray(int size) {
        // New arrays hold only null entries until filled.
        return new SvipDescription[size];
    }
}
