/*
 * Holds one user's row in a ranking. Gson fills the fields from the JSON keys named in the
 * annotations, and the object moves between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor move the same nine values in one order, and CREATOR hands unparceling to
 * RankedUserCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RankedUser implements Parcelable {

    @SerializedName("type")
    public int type;

    /**
     * These defaults hold only after no-argument construction; the Parcel constructor can replace
     * them with null.
     */
    @SerializedName("userid")
    public String userId = "0";

    @SerializedName("username")
    public String userName = "";

    @SerializedName("headurl")
    public String headUrl = "";

    @SerializedName("medallist")
    public List<MedalInfo> medals;

    @SerializedName("no")
    public int no;

    @SerializedName("score")
    public String score;

    @SerializedName("signintotal")
    public int signInTotal;

    @SerializedName("notitle")
    public String noTitle;

    public RankedUser() {

    }

    /**
     * Field order must match writeToParcel exactly. A null medals list is read back as null, not
     * as an empty list.
     */
    public RankedUser(Parcel source) {
        type = source.readInt();
        userId = source.readString();
        userName = source.readString();
        headUrl = source.readString();
        medals = source.createTypedArrayList(MedalInfo.CREATOR);
        no = source.readInt();
        score = source.readString();
        signInTotal = source.readInt();
        noTitle = source.readString();
    }

    public String getScore() {
        return this.score;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public String getUserName() {
        return this.userName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(headUrl);
        // Read back with MedalInfo.CREATOR, so MedalInfo must stay Parcelable.
        dest.writeTypedList(medals);
        dest.writeInt(no);
        dest.writeString(score);
        dest.writeInt(signInTotal);
        dest.writeString(noTitle);
    }

    /**
     * Android finds this static field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<RankedUser> CREATOR = new RankedUserCreator();
}
