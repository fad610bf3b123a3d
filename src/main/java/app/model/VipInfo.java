/*
 * Carries eight text fields, built from JSON by parse and passed between components as a
 * Parcelable: the four qq fields, the intro title and content, and the level title and content.
 * All eight are written and read as strings in one fixed order, so the Parcel constructor and
 * writeToParcel must change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipInfo implements Parcelable {

    @SerializedName("qqtitle")
    public String qqTitle;

    @SerializedName("qqvip")
    public String qqVip;

    @SerializedName("qqvipurl")
    public String qqVipUrl;

    @SerializedName("qqviptip")
    public String qqVipTip;

    @SerializedName("introtitle")
    public String introTitle;

    @SerializedName("introcontent")
    public String introContent;

    @SerializedName("leveltitle")
    public String levelTitle;

    @SerializedName("levelcontent")
    public String levelContent;

    public VipInfo() {

    }

    /**
     * Reads the eight strings in the same order writeToParcel emits them; any of them may be null
     * if null was written.
     */
    public VipInfo(Parcel source) {
        qqTitle = source.readString();
        qqVip = source.readString();
        qqVipUrl = source.readString();
        qqVipTip = source.readString();
        introTitle = source.readString();
        introContent = source.readString();
        levelTitle = source.readString();
        levelContent = source.readString();
    }

    public static VipInfo parse(String json) {
        // Unchecked cast of the result that TextBuilder.fromJson returns for the VipInfo class.
        return (VipInfo) app.util.TextBuilder.fromJson(json, VipInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qqTitle);
        dest.writeString(qqVip);
        dest.writeString(qqVipUrl);
        dest.writeString(qqVipTip);
        dest.writeString(introTitle);
        dest.writeString(introContent);
        dest.writeString(levelTitle);
        dest.writeString(levelContent);
    }

    public static final Parcelable.Creator<VipInfo> CREATOR = new VipInfoCreator();
}
