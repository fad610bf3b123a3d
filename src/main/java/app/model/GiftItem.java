/*
 * Describes one gift entry decoded from JSON, either alone with fromJson or as a list with
 * parseList, which takes its element type from GiftItemListType. It also moves between Android
 * components as a Parcelable: writeToParcel flattens the thirteen fields in a fixed order, the
 * Parcel constructor reads them back in the same order, and CREATOR delegates to that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftItem implements Parcelable {

    public static final Creator<GiftItem> CREATOR = new GiftItemCreator();

    @SerializedName("id")
    public String giftId;

    @SerializedName("appid")
    public String appId;

    @SerializedName("giftname")
    public String giftName;

    @SerializedName("giftcontent")
    public String giftContent;

    @SerializedName("totalnumber")
    public int totalNumber;

    @SerializedName("leftnumber")
    public int leftNumber;

    @SerializedName("state")
    public int state;

    @SerializedName("type")
    public int giftType;

    @SerializedName("desc")
    public String description;

    @SerializedName("card")
    public String card;

    @SerializedName("method")
    public String exchangeMethod;

    @SerializedName("icon")
    public String icon;

    @SerializedName("svipPackage")
    public boolean svipPackage;

    /**
     * The cast is unchecked; the element type comes from GiftItemListType, which describes an
     * ArrayList of GiftItem.
     */
    public static List<GiftItem> parseList(String jsonString) {
        return (List<GiftItem>) TextBuilder.fromJson(jsonString, new GiftItemListType().getType());
    }

    public GiftItem() {
    }

    public static GiftItem fromJson(String jsonString) {
        return (GiftItem) TextBuilder.fromJson(jsonString, GiftItem.class);
    }

    public String getDescription() {
        return description;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftItem(Parcel parcel) {
        this.giftId = parcel.readString();
        this.appId = parcel.readString();
        this.giftName = parcel.readString();
        this.giftContent = parcel.readString();
        this.totalNumber = parcel.readInt();
        this.leftNumber = parcel.readInt();
        this.state = parcel.readInt();
        this.giftType = parcel.readInt();
        this.description = parcel.readString();
        this.card = parcel.readString();
        this.exchangeMethod = parcel.readString();
        this.icon = parcel.readString();
        // The flag was written as a byte of 1 or 0, and any nonzero byte reads back as true, so
        // true becomes 1 and then true again, and false becomes 0 and then false.
        this.svipPackage = parcel.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order is four strings (id, appid, name, content), four ints (total, left, state, type),
     * four strings (desc, card, method, icon) and then one byte; a new field must go in at the
     * same position here and in the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.giftId);
        parcel.writeString(this.appId);
        parcel.writeString(this.giftName);
        parcel.writeString(this.giftContent);
        parcel.writeInt(this.totalNumber);
        parcel.writeInt(this.leftNumber);
        parcel.writeInt(this.state);
        parcel.writeInt(this.giftType);
        parcel.writeString(this.description);
        parcel.writeString(this.card);
        parcel.writeString(this.exchangeMethod);
        parcel.writeString(this.icon);
        parcel.writeByte((byte) (this.svipPackage ? 1 : 0));
    }
}
