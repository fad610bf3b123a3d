/*
 * Holds a rating summary read from JSON, an average under ascore plus five per-star values from
 * onestar to fivestar, all floats, and moves it between components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StarScores implements Parcelable {

    public static final Creator<StarScores> CREATOR = new StarScoresCreator();

    @SerializedName("ascore")
    public float averageScore;

    @SerializedName("onestar")
    public float oneStar;

    @SerializedName("twostar")
    public float twoStar;

    @SerializedName("threestar")
    public float threeStar;

    @SerializedName("fourstar")
    public float fourStar;

    @SerializedName("fivestar")
    public float fiveStar;

    public int describeContents() {
        return 0;
    }

    /**
     * Six floats are written, the average first and then one to five stars. Because every value
     * has the same type, a reordering on either side would not fail; it would quietly put values
     * in the wrong fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.averageScore);
        parcel.writeFloat(this.oneStar);
        parcel.writeFloat(this.twoStar);
        parcel.writeFloat(this.threeStar);
        parcel.writeFloat(this.fourStar);
        parcel.writeFloat(this.fiveStar);
    }

    public StarScores() {
    }

    public StarScores(Parcel parcel) {
        this.averageScore = parcel.readFloat();
        this.oneStar = parcel.readFloat();
        this.twoStar = parcel.readFloat();
        this.threeStar = parcel.readFloat();
        this.fourStar = parcel.readFloat();
        this.fiveStar = parcel.readFloat();
    }
}
