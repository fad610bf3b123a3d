package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an Article2 through its Parcel constructor; Article2.CREATOR points here.
 */
public final class ArticleCreator2 implements Parcelable.Creator<Article2> {

    @Override
    public Article2 createFromParcel(Parcel source) {
        return new Article2(source);
    }

    @Override
    public Article2[] newArray(int size) {
        return new Article2[size];
    }
}
