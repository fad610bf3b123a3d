/*
 * Rebuilds CommentItem instances through the class's Parcel constructor and allocates CommentItem
 * arrays of a given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentItemCreator implements Parcelable.Creator<CommentItem> {
    @Override
    public CommentItem createFromParcel(Parcel source) {
        return new CommentItem(source);
    }

    @Override
    public CommentItem[] newArray(int size) {
        return new CommentItem[size];
    }
}
