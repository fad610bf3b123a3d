/*
 * Recreates CommentInfo, including its nested replies, through the Parcel constructor, and
 * allocates CommentInfo arrays for array reads.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentInfoCreator implements Parcelable.Creator<CommentInfo> {
    @Override
    public CommentInfo createFromParcel(Parcel source) {
        return new CommentInfo(source);
    }

    @Override
    public CommentInfo[] newArray(int size) {
        return new CommentInfo[size];
    }
}
