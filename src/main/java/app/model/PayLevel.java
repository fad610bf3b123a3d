/*
 * Pairs a level string with an integer payment amount, read from JSON under level and paymoney,
 * and carries them between components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayLevel implements Parcelable {

    public static final Creator<PayLevel> CREATOR = new PayLevelCreator();

    @SerializedName("level")
    public String level;

    @SerializedName("paymoney")
    public int payMoney;

    public int describeContents() {
        return 0;
    }

    /**
     * The string comes first and the int second, and the Parcel constructor reads them in that
     * order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.level);
        parcel.writeInt(this.payMoney);
    }

    public PayLevel() {
    }

    public PayLevel(Parcel parcel) {
        this.level = parcel.readString();
        this.payMoney = parcel.readInt();
    }
}
