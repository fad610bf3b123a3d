/*
 * Describes one task inside an activity rule, with titles, image URL, description, state and bonus
 * text plus a nested action. parse builds a single item, while ActivityRule parcels these as a
 * typed list via CREATOR. The Parcel constructor and writeToParcel must therefore keep the same
 * field order for every element.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

public class RuleTaskItem implements Parcelable {
    @SerializedName("taskitemid")
    public int taskItemId;

    @SerializedName("tasktitle")
    public String taskTitle;

    @SerializedName("title")
    public String title;

    @SerializedName("imgurl")
    public String imageUrl;

    @SerializedName("taskdesc")
    public String taskDesc;

    //任务状态
    @SerializedName("taskstate")
    public int taskState;

    //任务状态描述
    @SerializedName("taskstatedesc")
    public String taskStateDesc;

    //奖励说明
    @SerializedName("bonusdesc")
    public String bonusDesc;

    @SerializedName("actobj")
    public ActivityAction actObj;

    public RuleTaskItem() {}

    /**
     * Reads follow the declaration order exactly, matching writeToParcel; taskTitle, title,
     * imageUrl and taskDesc are consecutive strings, so a misordered read swaps text without any
     * error.
     */
    public RuleTaskItem(Parcel in) {
        taskItemId = in.readInt();
        taskTitle = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        taskDesc = in.readString();
        taskState = in.readInt();
        taskStateDesc = in.readString();
        bonusDesc = in.readString();
        // actObj is read last with ActivityAction's class loader; a null action comes back as
        // null.
        actObj = in.readParcelable(ActivityAction.class.getClassLoader());
    }

    public static RuleTaskItem parse(String json)
    {
        return (RuleTaskItem)TextBuilder.fromJson(json, RuleTaskItem.class);
    }

    public String getBonusDesc() {
        return bonusDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTaskStateDesc() {
        return taskStateDesc;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public static final Parcelable.Creator<RuleTaskItem> CREATOR = new RuleTaskItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskItemId);
        dest.writeString(taskTitle);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(taskDesc);
        dest.writeInt(taskState);
        dest.writeString(taskStateDesc);
        dest.writeString(bonusDesc);
        dest.writeParcelable(actObj, flags);
    }
}
