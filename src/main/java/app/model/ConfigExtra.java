package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

/**
 * Customer-service contacts from the app config ("serviceinfo"): QQ (number, tip, chat key),
 * WeChat and phone, each with its tip text.
 */
public class ConfigExtra implements Parcelable {

    public String qq;

    public String qqTips;

    public String qqKey;

    public String wechat;

    public String wechatTips;

    public String phone;

    public String phoneTips;

    public static ConfigExtra fromJson(String json) {
        return (ConfigExtra) TextBuilder.fromJson(json, ConfigExtra.class);
    }

    public ConfigExtra() {
    }

    /**
     * Reads qq, qqTips, qqKey, wechat, wechatTips, phone, phoneTips: the order writeToParcel
     * writes them.
     */
    public ConfigExtra(Parcel source) {
        qq = source.readString();
        qqTips = source.readString();
        qqKey = source.readString();
        wechat = source.readString();
        wechatTips = source.readString();
        phone = source.readString();
        phoneTips = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qq);
        dest.writeString(qqTips);
        dest.writeString(qqKey);
        dest.writeString(wechat);
        dest.writeString(wechatTips);
        dest.writeString(phone);
        dest.writeString(phoneTips);
    }

    public static final Parcelable.Creator<ConfigExtra> CREATOR = new ConfigExtraCreator();
}
