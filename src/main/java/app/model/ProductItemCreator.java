/*
 * Recreates ProductItem from a Parcel by calling its Parcel constructor. newArray returns an array
 * whose entries all start as null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductItemCreator
  implements Parcelable.Creator<ProductItem>
{
  public ProductItem createFromParcel(Parcel paramParcel)
  {
    return new ProductItem(paramParcel);
  }
  
  public ProductItem[] newArray(int paramInt)
  {
    return new ProductItem[paramInt];
  }
}
