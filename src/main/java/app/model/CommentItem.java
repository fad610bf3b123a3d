/*
 * Models one comment entry: the commenter's details, the comment, the current user's own comment
 * and a nested action. It is filled from JSON field names and sent between components as a
 * Parcelable. Reads in the Parcel constructor follow writeToParcel's order, not the declaration
 * order, and CommentItemCreator calls that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentItem implements Parcelable {
    //头像
    @SerializedName("icon")
    public String icon;

    @SerializedName("id")
    public String id;

    @SerializedName("createtime")
    public long createTime;

    @SerializedName("username")
    public String userName;

    @SerializedName("type")
    public int type;

    public int getType() {
        return type;
    }

    @SerializedName("actobj")
    public ActivityAction actObj;

    @SerializedName("commentinfo")
    public CommentInfo commentInfo;

    //自己评论
    @SerializedName("mycommentinfo")
    public CommentInfo myCommentInfo;

    public static final Parcelable.Creator<CommentItem> CREATOR = new CommentItemCreator();

    public CommentItem(){}

    /**
     * type is read first and createTime with readLong, matching the writes; commentInfo and
     * myCommentInfo share a class and are told apart only by their position.
     */
    public CommentItem(Parcel in) {
        type = in.readInt();
        id = in.readString();
        icon = in.readString();
        userName = in.readString();
        createTime = in.readLong();
        commentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        myCommentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        actObj = in.readParcelable(ActivityAction.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(userName);
        dest.writeLong(createTime);
        dest.writeParcelable(commentInfo, flags);
        dest.writeParcelable(myCommentInfo, flags);
        // A null nested object is written as a null marker and comes back null from
        // readParcelable.
        dest.writeParcelable(actObj, flags);
    }
}
