/*
 * Lets the Android framework recreate Comment objects from a Parcel, through Comment's Parcel
 * constructor, and allocate typed arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentCreator implements Parcelable.Creator<Comment> {

    @Override
    public Comment createFromParcel(Parcel source) {
        return new Comment(source);
    }

    @Override
    public Comment[] newArray(int size) {
        return new Comment[size];
    }
}
