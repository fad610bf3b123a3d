package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import d.e.a.a.c_2;

public class UserInfo2 implements Parcelable {

    @c_2("type")
    public int type;

    @c_2("userid")
    public String userId = "0";

    @c_2("username")
    public String userName = "";

    @c_2("headurl")
    public String headUrl = "";

    @c_2("medallist")
    public List<MedalInfo> medals;

    @c_2("no")
    public int no;

    @c_2("score")
    public String score;

    @c_2("signintotal")
    public int signInTotal;

    @c_2("notitle")
    public String noTitle;

    public UserInfo2() {

    }

    /**
     * Field order must match writeToParcel exactly. A null medals list is read back as null, not
     * as an empty list.
     */
    public UserInfo2(Parcel source) {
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

    public static final Parcelable.Creator<UserInfo2> CREATOR = new UserInfoCreator2();
}
