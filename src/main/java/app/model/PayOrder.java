/*
 * Models one payment order: fromJson decodes it through TextBuilder using the serialized name on
 * each field, and the getters expose the app, role, server and time text. To pass an order between
 * components, writeToParcel flattens all thirteen fields and the Parcel constructor reads them
 * back, so the two lists must stay in step.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

public class PayOrder implements Parcelable {

    @SerializedName("icon")
    public String icon;

    @SerializedName("orderid")
    public String orderId;

    @SerializedName("username")
    public String userName;

    /**
     * Stored as a long and written with writeLong; timeString is a separate field, and the code
     * here never derives either one from the other.
     */
    @SerializedName("paytime")
    public long payTime;

    @SerializedName("timestring")
    public String timeString;

    @SerializedName("money")
    public int money;

    @SerializedName("appid")
    public String appId;

    @SerializedName("appname")
    public String appName;

    @SerializedName("content")
    public String content;

    @SerializedName("rolename")
    public String roleName;

    @SerializedName("role")
    public String role;

    @SerializedName("servername")
    public String serverName;

    /**
     * Kept as an int rather than a boolean, so whatever number the server sends survives both the
     * JSON and the Parcel round trip unchanged.
     */
    @SerializedName("needrole")
    public int needRole;

    public static PayOrder fromJson(String jsonString) {
        return (PayOrder) TextBuilder.fromJson(jsonString, PayOrder.class);
    }

    public String getAppName() {
        return appName;
    }

    public int getNeedRole() {
        return needRole;
    }

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public int describeContents() {
        return 0;
    }

    public String getServerName() {
        return serverName;
    }

    public String getTimeString() {
        return timeString;
    }

    public PayOrder() {
    }

    /**
     * Order: icon, orderid, username, paytime (long), timestring, money (int), appid, appname,
     * content, rolename, role, servername, needrole (int). Reading a long where an int was written
     * would shift every later field.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.icon);
        parcel.writeString(this.orderId);
        parcel.writeString(this.userName);
        parcel.writeLong(this.payTime);
        parcel.writeString(this.timeString);
        parcel.writeInt(this.money);
        parcel.writeString(this.appId);
        parcel.writeString(this.appName);
        parcel.writeString(this.content);
        parcel.writeString(this.roleName);
        parcel.writeString(this.role);
        parcel.writeString(this.serverName);
        parcel.writeInt(this.needRole);
    }

    /**
     * Reconstruction uses PayOrderCreator. Whatever that builds has to match the layout written by
     * writeToParcel.
     */
    public static final Creator<PayOrder> CREATOR = new PayOrderCreator();

    public PayOrder(Parcel parcel) {
        this.icon = parcel.readString();
        this.orderId = parcel.readString();
        this.userName = parcel.readString();
        this.payTime = parcel.readLong();
        this.timeString = parcel.readString();
        this.money = parcel.readInt();
        this.appId = parcel.readString();
        this.appName = parcel.readString();
        this.content = parcel.readString();
        this.roleName = parcel.readString();
        this.role = parcel.readString();
        this.serverName = parcel.readString();
        this.needRole = parcel.readInt();
    }
}
