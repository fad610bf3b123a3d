/*
 * Recreates ActivityRule instances through the class's Parcel constructor and supplies
 * ActivityRule arrays of the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityRuleCreator implements Parcelable.Creator<ActivityRule> {
    @Override
    public ActivityRule createFromParcel(Parcel source) {
        return new ActivityRule(source);
    }

    @Override
    public ActivityRule[] newArray(int size) {
        return new ActivityRule[size];
    }
}
