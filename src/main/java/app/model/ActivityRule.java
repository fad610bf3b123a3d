/*
 * Describes an activity rule with its time span, image and a list of RuleTaskItem entries. parse
 * fills it from JSON, and it is passed between components as a Parcelable. The Parcel constructor
 * mirrors writeToParcel field by field, and ActivityRuleCreator builds instances through it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动规则
 */
public class ActivityRule implements Parcelable {
    @SerializedName("ruledesc")
    public String ruleDesc;//活动规则

    @SerializedName("score")
    public String score;

    @SerializedName("ruletime")
    public String ruleTime;

    @SerializedName("starttime")
    public long startTime;//开始时间

    @SerializedName("endtime")
    public long endTime;//结束时间

    @SerializedName("image")
    public String image;//活动图片

    @SerializedName("tasklist")
    public List<RuleTaskItem> taskList;


    public ActivityRule() {}

    public ActivityRule(Parcel in) {
        ruleDesc = in.readString();
        score = in.readString();
        ruleTime = in.readString();
        // startTime and endTime are longs, so readLong must line up with writeLong; reading an int
        // here would shift every later field.
        startTime = in.readLong();
        endTime = in.readLong();
        image = in.readString();
        // createTypedArrayList pairs with writeTypedList below; each element is rebuilt by
        // RuleTaskItem.CREATOR, and a list written as null reads back as null.
        this.taskList = in.createTypedArrayList(RuleTaskItem.CREATOR);
    }

    public static ActivityRule parse(String json)
    {
        return (ActivityRule) TextBuilder.fromJson(json, ActivityRule.class);
    }

    public static final Parcelable.Creator<ActivityRule> CREATOR = new ActivityRuleCreator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ruleDesc);
        dest.writeString(score);
        dest.writeString(ruleTime);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(image);
        dest.writeTypedList(taskList);
    }
}
