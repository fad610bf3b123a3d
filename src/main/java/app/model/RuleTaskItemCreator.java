package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for RuleTaskItem. It is used by createTypedArrayList in ActivityRule.
 */
public final class RuleTaskItemCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new RuleTaskItem(parcel);
    }

    public Object[] newArray(int size) {
        return new RuleTaskItem[size];
    }
}
