/*
 * Holds two strings bound to the JSON keys fanlitime and fanlitxt and carries them between Android
 * components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FanliInfo implements Parcelable {

    public static final Creator<FanliInfo> CREATOR = new FanliInfoCreator();

    @SerializedName("fanlitime")
    public String fanliTime;

    @SerializedName("fanlitxt")
    public String fanliText;

    public int describeContents() {
        return 0;
    }

    /**
     * The time string goes first and the text second, and the Parcel constructor relies on this
     * order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.fanliTime);
        parcel.writeString(this.fanliText);
    }

    public FanliInfo() {
    }

    public FanliInfo(Parcel parcel) {
        this.fanliTime = parcel.readString();
        this.fanliText = parcel.readString();
    }
}
