package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for TaskItem2. It is used by createTypedArrayList in ActivityRule.
 */
public final class TaskItemCreator2 implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new TaskItem2(parcel);
    }

    public Object[] newArray(int size) {
        return new TaskItem2[size];
    }
}
