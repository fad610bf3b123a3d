package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an NewsArticle through its Parcel constructor; NewsArticle.CREATOR points here.
 */
public final class NewsArticleCreator implements Parcelable.Creator<NewsArticle> {

    @Override
    public NewsArticle createFromParcel(Parcel source) {
        return new NewsArticle(source);
    }

    @Override
    public NewsArticle[] newArray(int size) {
        return new NewsArticle[size];
    }
}
