/*
 * Represents one comment parsed from JSON, with its counters, flags, images, nested replies and
 * linked action, user, app and article objects, and passes it between components as a Parcel.
 * Replies are themselves CommentInfo, so both JSON parsing and parceling recurse through the reply
 * tree. setPraised and setPraiseCount update the praise state of an existing object in place.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentInfo implements Parcelable {
    @SerializedName("type")
    public int type;
    @SerializedName("commentid")
    public String commentId;
    @SerializedName("content")
    public String content;
    @SerializedName("touserid")
    public String toUserId;
    @SerializedName("tousername")
    public String toUserName;
    /**
     * isGreat, isPraised and canOperate are int flags rather than booleans; they are parceled with
     * writeInt and keep whatever values the JSON supplied.
     */
    @SerializedName("isgreat")
    public int isGreat;
    /**
     * score is kept as a string, so getScore returns the text as received, which is null if the
     * key was absent.
     */
    @SerializedName("score")
    public String score;
    @SerializedName("createtime")
    public long createTime;

    @SerializedName("praisenum")
    public int praiseCount;
    @SerializedName("replynum")
    public int replyCount;
    @SerializedName("ispraise")
    public int isPraised;
    @SerializedName("isoperation")
    public int canOperate;

    @SerializedName("imagelist")
    public List<ImageInfo> images;

    /**
     * Each reply can carry its own replies. writeTypedList writes every reply's full subtree in
     * turn, so the parcel grows with the whole tree.
     */
    @SerializedName("replylist")
    public List<CommentInfo> replies;

    @SerializedName("actobj")
    public ActivityAction action;

    @SerializedName("userinfo")
    public UserInfo userInfo;

    @SerializedName("appinfo")
    public AppInfo appInfo;

    @SerializedName("articleinfo")
    public Article articleInfo;


    public static CommentInfo fromJson(String json) {
        return (CommentInfo) TextBuilder.fromJson(json, CommentInfo.class);
    }

    public String getScore() {
        return score;
    }


    /**
     * Neither setter changes the other field, so setting isPraised leaves praiseCount as it was
     * and callers keep the two in step themselves.
     */
    public void setPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public void setPraiseCount(int count) {
        this.praiseCount = count;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints, strings and long come first, then images and replies as typed lists, then the
        // four nested objects; the Parcel constructor must keep exactly this order.
        dest.writeInt(this.type);
        dest.writeString(this.commentId);
        dest.writeString(this.content);
        dest.writeString(this.toUserId);
        dest.writeString(this.toUserName);
        dest.writeInt(this.isGreat);
        dest.writeString(this.score);
        dest.writeLong(this.createTime);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.isPraised);
        dest.writeInt(this.canOperate);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.replies);
        dest.writeParcelable(this.action, flags);
        dest.writeParcelable(this.userInfo, flags);
        // appInfo is parceled in full, including its nested lists and its own original reference.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeParcelable(this.articleInfo, flags);
    }

    public static final Parcelable.Creator<CommentInfo> CREATOR =
            new CommentInfoCreator();

    public CommentInfo() {
    }

    public CommentInfo(Parcel in) {
        this.type = in.readInt();
        this.commentId = in.readString();
        this.content = in.readString();
        this.toUserId = in.readString();
        this.toUserName = in.readString();
        this.isGreat = in.readInt();
        this.score = in.readString();
        this.createTime = in.readLong();
        this.praiseCount = in.readInt();
        this.replyCount = in.readInt();
        this.isPraised = in.readInt();
        this.canOperate = in.readInt();
        this.images = in.createTypedArrayList(ImageInfo.CREATOR);
        // Replies are rebuilt with CommentInfo.CREATOR, so each one comes back through this same
        // constructor, recursively.
        this.replies = in.createTypedArrayList(CommentInfo.CREATOR);
        this.action = (ActivityAction) in.readParcelable(ActivityAction.class.getClassLoader());
        this.userInfo = (UserInfo) in.readParcelable(UserInfo.class.getClassLoader());
        this.appInfo = (AppInfo) in.readParcelable(AppInfo.class.getClassLoader());
        this.articleInfo = (Article) in.readParcelable(Article.class.getClassLoader());
    }
}
