/*
 * Framework factory for Article: each call builds a new Article from the parcel, and newArray
 * returns null-filled arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ArticleCreator
  implements Parcelable.Creator<Article>
{
  public Article createFromParcel(Parcel paramParcel)
  {
    return new Article(paramParcel);
  }
  
  public Article[] newArray(int paramInt)
  {
    return new Article[paramInt];
  }
}
