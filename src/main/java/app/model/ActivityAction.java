/*
 * Holds one action record read from JSON under its SerializedName keys and passed between Android
 * components as a Parcel. writeToParcel and the Parcel constructor handle the five fields in the
 * same order, and CREATOR hands incoming parcels to ActivityActionCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

public class ActivityAction implements Parcelable {

    @SerializedName("actid")
    public int actionId;

    @SerializedName("dataid")
    public String dataId;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;

    @SerializedName("actdata")
    public String actionData;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int id goes first, then dataId, title, url and actionData as strings. The Parcel
        // constructor reads in exactly this sequence, so a new field must be added at the same
        // position in both methods.
        dest.writeInt(this.actionId);
        dest.writeString(this.dataId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.actionData);
    }


    public static final Parcelable.Creator<ActivityAction> CREATOR =
            new ActivityActionCreator();

    public ActivityAction() {
    }

    public ActivityAction(Parcel in) {
        this.actionId = in.readInt();
        this.dataId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.actionData = in.readString();
    }

    public static ActivityAction fromJson(String json) {
        return (ActivityAction) TextBuilder.fromJson(json, ActivityAction.class);
    }

}
