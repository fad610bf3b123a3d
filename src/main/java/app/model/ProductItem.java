/*
 * Describes one product entry read from a JSON array through parseList, with its id, description,
 * recommended flag and price values kept as strings, and moves it between components as a Parcel.
 * writeToParcel and the Parcel constructor handle the seven fields in one shared order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductItem implements Parcelable {
    @SerializedName("id")
    public String productId;
    @SerializedName("desc")
    public String description;
    @SerializedName("isRecommend")
    public boolean recommended;
    /**
     * discount, price, money and originalPrice stay strings, so this class does no numeric parsing
     * or formatting, and getDiscount returns the raw text.
     */
    @SerializedName("discount")
    public String discount;
    @SerializedName("price")
    public String price;
    @SerializedName("money")
    public String money;
    @SerializedName("originalPrice")
    public String originalPrice;

    public static List<ProductItem> parseList(String data) {
        // ProductItemListToken provides the element type, which the raw class literal could not.
        return (List<ProductItem>) TextBuilder.fromJson(data, new ProductItemListToken().getType());
    }

    public String getDiscount() {
        return discount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(description);
        // The boolean is written as an int, 1 for true and 0 for false. The reader treats only the
        // value 1 as true, so both sides must use this same encoding.
        dest.writeInt(recommended ? 1 : 0);
        dest.writeString(discount);
        dest.writeString(price);
        dest.writeString(money);
        dest.writeString(originalPrice);
    }


    public static final Parcelable.Creator<ProductItem> CREATOR = new ProductItemCreator();

    public ProductItem() {
    }

    public ProductItem(Parcel in) {
        this.productId = in.readString();
        this.description = in.readString();
        this.recommended = in.readInt() == 1;
        this.discount = in.readString();
        this.price = in.readString();
        this.money = in.readString();
        this.originalPrice = in.readString();
    }
}
