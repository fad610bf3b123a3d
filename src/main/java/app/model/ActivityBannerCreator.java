/*
 * Rebuilds ActivityBanner objects from a Parcel by calling their Parcel constructor, and allocates
 * typed arrays for array reads.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityBannerCreator implements Parcelable.Creator<ActivityBanner> {
    @Override
    public ActivityBanner createFromParcel(Parcel source) {
        return new ActivityBanner(source);
    }

    @Override
    public ActivityBanner[] newArray(int size) {
        return new ActivityBanner[size];
    }
}
