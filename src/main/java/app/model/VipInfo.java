package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import d.e.a.a.c_2;

/**
 * Eight string fields with no defaults. Each stays null until assigned.
 */
public class VipInfo implements Parcelable {

    @c_2("qqtitle")
    public String qqTitle;

    @c_2("qqvip")
    public String qqVip;

    @c_2("qqvipurl")
    public String qqVipUrl;

    @c_2("qqviptip")
    public String qqVipTip;

    @c_2("introtitle")
    public String introTitle;

    @c_2("introcontent")
    public String introContent;

    @c_2("leveltitle")
    public String levelTitle;

    @c_2("levelcontent")
    public String levelContent;

    public VipInfo() {

    }

    /**
     * Reads eight strings in the order writeToParcel writes them. Since every field is a string, a
     * reordering will not throw. It only puts values in the wrong fields.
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
        return (VipInfo) d.a.a.a.a_2.a(json, VipInfo.class);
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
