/*
 * Holds one status entry with an int state, a title, an id, a long time and a separate time
 * string, read from JSON by fromJson and parceled in the order the fields are declared.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

public class StatusRecord implements Parcelable {
    @SerializedName("state")
    public int state;
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String recordId;
    /**
     * time and timeText come separately from JSON; neither is derived from the other here, so the
     * two can differ.
     */
    @SerializedName("time")
    public long time;
    @SerializedName("timestring")
    public String timeText;


    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, string, long, string must match the reads in the Parcel
        // constructor below.
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.recordId);
        dest.writeLong(this.time);
        dest.writeString(this.timeText);
    }

    public static final Parcelable.Creator<StatusRecord> CREATOR = new StatusRecordCreator();

    public StatusRecord() {
    }

    public StatusRecord(Parcel in) {
        this.state = in.readInt();
        this.title = in.readString();
        this.recordId = in.readString();
        this.time = in.readLong();
        this.timeText = in.readString();
    }

    public static StatusRecord fromJson(String json) {
        return (StatusRecord) TextBuilder.fromJson(json, StatusRecord.class);
    }
}
