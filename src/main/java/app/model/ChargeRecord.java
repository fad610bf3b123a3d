package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Recharge history row: time, amount, pay type, what was charged (target type and target) and the
 * order id.
 */
public class ChargeRecord implements Parcelable {

    @SerializedName("time")
    public String time;

    @SerializedName("money")
    public int money;

    @SerializedName("paytype")
    public String payType;

    public String targetType;

    @SerializedName("target")
    public String target;

    @SerializedName("orderid")
    public String orderId;

    public ChargeRecord() {
    }

    /**
     * Reads time, money, payType, targetType, target, orderId: the order writeToParcel writes them.
     */
    public ChargeRecord(Parcel source) {
        time = source.readString();
        money = source.readInt();
        payType = source.readString();
        targetType = source.readString();
        target = source.readString();
        orderId = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeInt(money);
        dest.writeString(payType);
        dest.writeString(targetType);
        dest.writeString(target);
        dest.writeString(orderId);
    }

    public static final Parcelable.Creator<ChargeRecord> CREATOR = new ChargeRecordCreator();
}
