/*
 * Holds one recharge record decoded from JSON keys such as id, money, paytime and timestring, and
 * getMoneyText formats the integer amount through AppUtil.formatYuan. It is Parcelable:
 * writeToParcel writes the twelve fields in declaration order, and the Parcel constructor reads
 * them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.init.AppUtil;

import com.google.gson.annotations.SerializedName;

public class RechargeRecord implements Parcelable {

    public static final Creator<RechargeRecord> CREATOR = new RechargeRecordCreator();

    @SerializedName("id")
    public String recordId;

    @SerializedName("username")
    public String userName;

    @SerializedName("appname")
    public String appName;

    @SerializedName("servername")
    public String serverName;

    @SerializedName("role")
    public String role;

    @SerializedName("rolename")
    public String roleName;

    @SerializedName("remark")
    public String remark;

    @SerializedName("money")
    public int money;

    /**
     * Two long and string pairs are kept, paytime with paytimestring and time with timestring, and
     * getTimeString returns only the second string.
     */
    @SerializedName("paytime")
    public long payTime;

    @SerializedName("paytimestring")
    public String payTimeString;

    @SerializedName("time")
    public long time;

    @SerializedName("timestring")
    public String timeString;

    public String getAppName() {
        return appName;
    }

    /**
     * The text is formatted again on each call, and the stored money int is left unchanged.
     */
    public String getMoneyText() {
        return AppUtil.formatYuan(money);
    }

    public String getRemark() {
        return remark;
    }

    public String getRole() {
        return role;
    }

    public int describeContents() {
        return 0;
    }

    public String getTimeString() {
        return timeString;
    }

    /**
     * Seven strings come first, then money as an int, then the paytime long and its string, then
     * the time long and its string; the Parcel constructor must match each type and position.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.recordId);
        parcel.writeString(this.userName);
        parcel.writeString(this.appName);
        parcel.writeString(this.serverName);
        parcel.writeString(this.role);
        parcel.writeString(this.roleName);
        parcel.writeString(this.remark);
        parcel.writeInt(this.money);
        parcel.writeLong(this.payTime);
        parcel.writeString(this.payTimeString);
        parcel.writeLong(this.time);
        parcel.writeString(this.timeString);
    }

    public RechargeRecord(Parcel parcel) {
        this.recordId = parcel.readString();
        this.userName = parcel.readString();
        this.appName = parcel.readString();
        this.serverName = parcel.readString();
        this.role = parcel.readString();
        this.roleName = parcel.readString();
        this.remark = parcel.readString();
        this.money = parcel.readInt();
        this.payTime = parcel.readLong();
        this.payTimeString = parcel.readString();
        this.time = parcel.readLong();
        this.timeString = parcel.readString();
    }

    public RechargeRecord() {
    }
}
