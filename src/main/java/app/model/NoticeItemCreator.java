/*
 * Rebuilds NoticeItem objects through their Parcel constructor and allocates NoticeItem arrays of
 * the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoticeItemCreator implements Parcelable.Creator<NoticeItem> {
    @Override
    public NoticeItem createFromParcel(Parcel source) {
        return new NoticeItem(source);
    }

    @Override
    public NoticeItem[] newArray(int size) {
        return new NoticeItem[size];
    }
}
