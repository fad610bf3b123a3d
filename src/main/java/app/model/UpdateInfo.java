/*
 * Carries an app update notice: title, id, tip count, force flag, notes, download type, nested app
 * info and download URL. parse fills it from JSON, and UpdateInfoCreator rebuilds it from a Parcel
 * whose field order is set by writeToParcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * App版本更新
 */
public class UpdateInfo implements Parcelable {
    @SerializedName("title")
    public String title;

    /**
     * The JSON key is id, while the field is updateId.
     */
    @SerializedName("id")
    public String updateId;

    @SerializedName("tipsnum")
    public int tipsNum;

    @SerializedName("isforce")
    public int isForce;

    //更新说明
    @SerializedName("content")
    public String content;

    //下载类型
    @SerializedName("downtype")
    public int downType;

    @SerializedName("appinfo")
    public AppInfo appInfo;

    @SerializedName("downloadurl")
    public String downloadUrl;

    public static UpdateInfo parse(String json)
    {
        return (UpdateInfo) TextBuilder.fromJson(json, UpdateInfo.class);
    }

    public UpdateInfo() {}

    /**
     * Read order: updateId, tipsNum, isForce, content, downType, appInfo, downloadUrl, title. It must
     * match writeToParcel exactly.
     */
    public UpdateInfo(Parcel in) {
        updateId = in.readString();
        tipsNum = in.readInt();
        isForce = in.readInt();
        content = in.readString();
        downType = in.readInt();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        downloadUrl = in.readString();
        title = in.readString();
    }

    public static final Parcelable.Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

    public int describeContents() {
        return 0;
    }

    /**
     * title is written last even though it is declared first; the Parcel constructor reads it last
     * to match.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updateId);
        dest.writeInt(tipsNum);
        dest.writeInt(isForce);
        dest.writeString(content);
        dest.writeInt(downType);
        // A null appInfo is written as a null marker and read back as null.
        dest.writeParcelable(appInfo, flags);
        dest.writeString(downloadUrl);
        dest.writeString(title);
    }
}
