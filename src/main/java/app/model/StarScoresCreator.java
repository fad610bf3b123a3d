/*
 * Parcelable.Creator behind StarScores.CREATOR: it rebuilds a StarScores through its Parcel
 * constructor and allocates StarScores arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StarScoresCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new StarScores(parcel);
    }

    public final Object[] newArray(int i) {
        return new StarScores[i];
    }
}
