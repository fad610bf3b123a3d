package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User medal (rich, game, sign-in, comment): name, icon and grade text.
 */
public class MedalInfo implements Parcelable {

    public String name;

    public String iconUrl;

    public String grade;

    public MedalInfo() {
    }

    /**
     * Reads name, iconUrl, grade: the order writeToParcel writes them.
     */
    public MedalInfo(Parcel source) {
        name = source.readString();
        iconUrl = source.readString();
        grade = source.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(grade);
    }

    public static final Parcelable.Creator<MedalInfo> CREATOR = new MedalInfoCreator();
}
