/*
 * Rebuilds ActivityBanner2 objects from a Parcel via its Parcel constructor and makes correctly
 * typed arrays for them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityBannerCreator2 implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new ActivityBanner2(parcel);
    }

    public Object[] newArray(int size) {
        return new ActivityBanner2[size];
    }
}
