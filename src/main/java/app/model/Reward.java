package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Integral (points) income or expense record: time text, score change and type text.
 */
public class Reward implements Parcelable {

    @SerializedName("time")
    public String time;

    @SerializedName("score")
    public String score;

    @SerializedName("type")
    public String type;

    public Reward() {
    }

    /**
     * Reads time, score, type: the order writeToParcel writes them.
     */
    public Reward(Parcel source) {
        time = source.readString();
        score = source.readString();
        type = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(score);
        dest.writeString(type);
    }

    public static final Parcelable.Creator<Reward> CREATOR = new RewardCreator();
}
