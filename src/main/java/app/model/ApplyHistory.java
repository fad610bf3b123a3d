/*
 * Carries two strings, bound to the JSON keys apply and history, between a server response and
 * Android components: fromJson builds an instance from text through TextBuilder, and CREATOR
 * rebuilds one from a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

public class ApplyHistory implements Parcelable {

    public static final Creator<ApplyHistory> CREATOR = new ApplyHistoryCreator();

    @SerializedName("apply")
    public String apply;

    @SerializedName("history")
    public String history;

    public static ApplyHistory fromJson(String jsonString) {
        return (ApplyHistory) TextBuilder.fromJson(jsonString, ApplyHistory.class);
    }

    public ApplyHistory(Parcel parcel) {
        this.apply = parcel.readString();
        this.history = parcel.readString();
    }

    public ApplyHistory() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor, which reads apply first and history
     * second.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.apply);
        parcel.writeString(this.history);
    }
}
