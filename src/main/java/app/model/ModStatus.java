/*
 * Holds per-module status read from JSON (modid, state, unreadnum, version); parseList decodes an
 * array using the ArrayList type from ModStatusListType, and CREATOR restores an instance from a
 * Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModStatus implements Parcelable {

    public static final Creator<ModStatus> CREATOR = new ModStatusCreator();

    @SerializedName("modid")
    public int modId;

    @SerializedName("state")
    public int state;

    @SerializedName("unreadnum")
    public int unreadNum;

    @SerializedName("version")
    public String version;

    public static List<ModStatus> parseList(String jsonString) {
        return (List<ModStatus>) TextBuilder.fromJson(jsonString, new ModStatusListType().getType());
    }

    public ModStatus() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Three ints are written, then the version string; the Parcel constructor must read them in
     * exactly this order, because Parcel values carry no field names.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.modId);
        parcel.writeInt(this.state);
        parcel.writeInt(this.unreadNum);
        parcel.writeString(this.version);
    }

    public ModStatus(Parcel parcel) {
        this.modId = parcel.readInt();
        this.state = parcel.readInt();
        this.unreadNum = parcel.readInt();
        this.version = parcel.readString();
    }
}
