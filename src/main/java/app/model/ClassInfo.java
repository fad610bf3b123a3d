/*
 * Pairs an integer class id with a name, read from JSON under classid and classname; parseList
 * turns a JSON array into a list of these, and CREATOR rebuilds one instance from a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassInfo implements Parcelable {

    public static final Creator<ClassInfo> CREATOR = new ClassInfoCreator();

    @SerializedName("classid")
    public int classId;

    @SerializedName("classname")
    public String className;

    public static List<ClassInfo> parseList(String data) {
        // Unchecked cast. The elements are whatever type ClassInfoListToken describes.
        return (List<ClassInfo>) TextBuilder.fromJson(data, new ClassInfoListToken().getType());
    }

    public int getClassId() {
        return this.classId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The int id goes before the name string, and the Parcel constructor reads them in that same
     * order, so swapping either side misreads the data.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.classId);
        parcel.writeString(this.className);
    }

    public ClassInfo() {
    }

    public ClassInfo(Parcel parcel) {
        this.classId = parcel.readInt();
        this.className = parcel.readString();
    }
}
