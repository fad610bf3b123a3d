/*
 * Lets the Android framework rebuild ActivityItem objects from a Parcel, using ActivityItem's
 * Parcel constructor, and make typed arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityItemCreator implements Parcelable.Creator<ActivityItem> {

    @Override
    public ActivityItem createFromParcel(Parcel source) {
        return new ActivityItem(source);
    }

    @Override
    public ActivityItem[] newArray(int size) {
        return new ActivityItem[size];
    }
}
