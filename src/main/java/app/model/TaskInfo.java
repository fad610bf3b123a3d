/*
 * Represents one task entry with image, title, description, a red flag, state and a nested action.
 * parseList builds these in bulk from a JSON array, relying on TaskInfoListToken for the element
 * type. TaskInfoCreator rebuilds objects with the Parcel constructor, whose read order matches
 * writeToParcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskInfo implements Parcelable {
    @SerializedName("imgurl")
    public String imgUrl;

    @SerializedName("tasktitle")
    public String taskTitle;

    @SerializedName("taskdesc")
    public String taskDesc;

    @SerializedName("isred")
    public int isRed;

    @SerializedName("state")
    public int state;

    //描述
    @SerializedName("statedesc")
    public String stateDesc;

    @SerializedName("actobj")
    public ActivityAction actObj;

    public TaskInfo(){}

    public TaskInfo(Parcel in) {
        imgUrl = in.readString();
        taskTitle = in.readString();
        taskDesc = in.readString();
        // isRed and state are adjacent ints, so their order here must match writeToParcel or the
        // two values trade places.
        isRed = in.readInt();
        state = in.readInt();
        stateDesc = in.readString();
        actObj = in.readParcelable(ActivityAction.class.getClassLoader());
    }

    public static List<TaskInfo> parseList(String json) {
        return (List) TextBuilder.fromJson(json, new TaskInfoListToken().getType());
    }

    public static final Parcelable.Creator<TaskInfo> CREATOR = new TaskInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(taskTitle);
        dest.writeString(taskDesc);
        dest.writeInt(isRed);
        dest.writeInt(state);
        dest.writeString(stateDesc);
        dest.writeParcelable(actObj, flags);
    }
}
