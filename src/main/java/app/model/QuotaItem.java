/*
 * Represents one quota row read from a JSON array through parseList, with an int index and type
 * followed by seven string fields, and parcels them in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuotaItem implements Parcelable {
    /**
     * index is stored as received; nothing here sorts by it or checks for duplicates.
     */
    @SerializedName("index")
    public int index;
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("icon")
    public String icon;
    @SerializedName("quota")
    public String quota;
    /**
     * quota, quotaLevel and score are strings, so their values are kept as text with no numeric
     * conversion.
     */
    @SerializedName("quotalevel")
    public String quotaLevel;
    @SerializedName("score")
    public String score;
    @SerializedName("tip")
    public String tip;
    @SerializedName("remark")
    public String remark;

    public static List<QuotaItem> parseList(String json) {
        // QuotaListTypeToken carries ArrayList<QuotaItem>, so each element of the JSON array
        // becomes a QuotaItem.
        return (List<QuotaItem>) TextBuilder.fromJson(json, new QuotaListTypeToken().getType());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first, index before type, and the constructor reads them in that order;
        // swapping these writes would swap the two values on the receiving side.
        dest.writeInt(this.index);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.quota);
        dest.writeString(this.quotaLevel);
        dest.writeString(this.score);
        dest.writeString(this.tip);
        dest.writeString(this.remark);
    }

    public static final Parcelable.Creator<QuotaItem> CREATOR = new QuotaItemCreator();

    public QuotaItem() {
    }

    public QuotaItem(Parcel in) {
        this.index = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
        this.quota = in.readString();
        this.quotaLevel = in.readString();
        this.score = in.readString();
        this.tip = in.readString();
        this.remark = in.readString();
    }
}
