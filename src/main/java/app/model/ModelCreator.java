/*
 * Parcelable.Creator for PromptInfo: createFromParcel passes the Parcel to PromptInfo's Parcel
 * constructor, and newArray allocates a PromptInfo array of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new PromptInfo(parcel);
    }

    public final Object[] newArray(int i) {
        return new PromptInfo[i];
    }
}
