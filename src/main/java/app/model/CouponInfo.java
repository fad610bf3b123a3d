/*
 * Carries a coupon with its quota, introduction, display time text, share details and owning app
 * name. It is parsed from JSON and passed as a Parcelable. writeToParcel and the Parcel
 * constructor share one fixed order, with icon placed after timeString rather than last as
 * declared, and CouponInfoCreator rebuilds instances through that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponInfo implements Parcelable {
   @SerializedName("coupon")
    public String coupon;

    @SerializedName("quota")
    public int quota;

    @SerializedName("quotalevel")
    public int quotaLevel;

    @SerializedName("introduction")
    public String introduction;

    @SerializedName("timestring")
    public String timeString;

    @SerializedName("shareinfo")
    public ShareInfo shareInfo;

    @SerializedName("appname")
    public String appName;

    @SerializedName("sharetag")
    public String shareTag;

    @SerializedName("content")
    public String content;

    @SerializedName("icon")
    public String icon;

    public CouponInfo(){}

    /**
     * quota and quotaLevel are consecutive ints; swapping their reads would not fail but would
     * silently exchange the two values.
     */
    public CouponInfo(Parcel in) {
        coupon = in.readString();
        quota = in.readInt();
        quotaLevel = in.readInt();
        introduction = in.readString();
        timeString = in.readString();
        icon = in.readString();
        appName = in.readString();
        // shareInfo sits between appName and shareTag in the stream; readParcelable uses
        // ShareInfo's class loader to find its creator, and a null shareInfo reads back as null.
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        shareTag = in.readString();
        content = in.readString();
    }

    public String getCoupon() {
        return coupon;
    }

    public String getAppName() {
        return appName;
    }

    public static final Parcelable.Creator<CouponInfo> CREATOR = new CouponInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coupon);
        dest.writeInt(quota);
        dest.writeInt(quotaLevel);
        dest.writeString(introduction);
        dest.writeString(timeString);
        dest.writeString(icon);
        dest.writeString(appName);
        dest.writeParcelable(shareInfo, flags);
        dest.writeString(shareTag);
        dest.writeString(content);
    }
}
