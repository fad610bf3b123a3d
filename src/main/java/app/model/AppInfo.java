/*
 * Models one app listing parsed from JSON under SerializedName keys, with nested lists of tags,
 * gifts, activities, images, VIP levels and servers, and carries it between components as a
 * Parcel. writeToParcel and the Parcel constructor mirror each other field for field, including
 * extraInfo and the recursive original reference. createAccelCopy derives a second AppInfo whose
 * download fields come from the jiasu_ fields and which points back at its source through
 * original. The accel setters change only the fields that a later createAccelCopy call reads.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppInfo implements Parcelable, Cloneable {
    @SerializedName("appid")
    public String appId;
    @SerializedName("typeid")
    public int typeId;
    @SerializedName("icon")
    public String icon;
    @SerializedName("img340x160")
    public String thumbnail;
    @SerializedName("packagename")
    public String packageName;
    @SerializedName("appname")
    public String appName;
    @SerializedName("classid")
    public int classId;
    @SerializedName("classname")
    public String className;
    @SerializedName("smallIcon")
    public String smallIcon;
    /**
     * packageBytes is a long, so sizes beyond the int range fit; it is parceled with writeLong and
     * readLong.
     */
    @SerializedName("packagebytes")
    public long packageBytes;
    @SerializedName("filehash")
    public String fileHash;
    @SerializedName("simplefuli")
    public String simpleWelfare;
    @SerializedName("simpledesc")
    public String simpleDescription;
    @SerializedName("summary")
    public String summary;
    @SerializedName("introducefuli")
    public String introWelfare;
    @SerializedName("rebateintro")
    public String rebateIntro;
    @SerializedName("packageaddress")
    public String packageUrl;
    @SerializedName("h5url")
    public String h5Url;
    /**
     * Gson accepts the value under either "qrcode" or "shareqrcode" when reading and uses "qrcode"
     * when writing; if both keys appear, the one read last wins.
     */
    @SerializedName(alternate = "shareqrcode", value = "qrcode")
    public String qrCode;
    @SerializedName("version")
    public String version;
    @SerializedName("versionname")
    public String versionName;
    @SerializedName("versioncode")
    public int versionCode;
    @SerializedName("downloads")
    public int downloads;
    @SerializedName("state")
    public int state;
    /**
     * tags and ratioTips share the TagInfo type, so both are rebuilt with TagInfo.CREATOR on the
     * reading side.
     */
    @SerializedName("tag")
    public List<TagInfo> tags;
    @SerializedName("ratiotip")
    public List<TagInfo> ratioTips;
    @SerializedName("giftlist")
    public List<GiftItem> gifts;
    @SerializedName("activitylist")
    public List<ActivityItem> activities;
    @SerializedName("weltag")
    public String welfareTag;
    @SerializedName("opentime")
    public long openTime;
    /**
     * openInfo is an array, not a list, so it travels with writeStringArray and createStringArray
     * instead of the typed-list calls.
     */
    @SerializedName("openinfo")
    public String[] openInfo;
    @SerializedName("language")
    public String language;
    @SerializedName("developer")
    public String developer;
    @SerializedName("fanliusernum")
    public int welfareUserCount;
    @SerializedName("totaluser")
    public int totalUsers;

    @SerializedName("warmupstate")
    public int warmupState;
    @SerializedName("warmups")
    public int warmups;

    /**
     * starInfo, video and fanliInfo are single nested objects parceled with writeParcelable; each
     * can be null and comes back null.
     */
    @SerializedName("starinfo")
    public StarScores starInfo;
    @SerializedName("isVideo")
    public boolean isVideo;
    @SerializedName("video")
    public Badge video;
    @SerializedName("imglist")
    public List<ImageInfo> images;
    @SerializedName("viptableinfo")
    public List<PayLevel> vipTable;
    @SerializedName("serverlist")
    public List<ServerInfo> servers;
    @SerializedName("fanliinfo")
    public FanliInfo fanliInfo;

    @SerializedName("qq")
    public String qq;
    @SerializedName("qqurl")
    public String qqUrl;
    @SerializedName("qqtip")
    public String qqTip;

    //--- 加速包 ---
    @SerializedName("jiasu_packageaddress")
    public String accelPackageUrl;
    /**
     * These jiasu_ values are the download target that createAccelCopy moves into packageUrl,
     * packageBytes, appId and fileHash on the derived object.
     */
    @SerializedName("jiasu_packagebytes")
    public long accelPackageBytes;
    @SerializedName("jiasu_appid")
    public String accelAppId;
    @SerializedName("jiasu_filehash")
    public String accelFileHash;

    //--- custom fields ---
    public AppInfo original;

    /**
     * The Type from AppInfoListToken is passed instead of List.class, because a plain Class would
     * carry no element type and the elements would not be built as AppInfo.
     */
    public static List<AppInfo> parseList(String data) {
        return (List<AppInfo>) TextBuilder.fromJson(data, new AppInfoListToken().getType());
    }


    // 创建加速游戏单独的对象
    public AppInfo createAccelCopy() {

        // TextUtils.isEmpty is true for both null and an empty string, so in either case no copy
        // is made and callers get null back.
        if (TextUtils.isEmpty(this.accelAppId)) {
            return null;
        }

        AppInfo coppied = null;

        try {
            // AppInfo implements Cloneable, so Object.clone returns a shallow copy: primitives and
            // String references are copied, while lists, arrays and nested objects such as tags,
            // openInfo and starInfo are shared, and changing a list through the copy also changes
            // the source.
            coppied = (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Only these four download fields are replaced; name, icon, package name and version stay
        // as in the source. For example, a source with appId "A" and accelAppId "B" yields a copy
        // whose appId is "B".
        coppied.appId = this.accelAppId;
        coppied.packageUrl = this.accelPackageUrl;
        coppied.fileHash = this.accelFileHash;
        coppied.packageBytes = this.accelPackageBytes;

        // original lets getOriginal return the source. Because writeToParcel also parcels
        // original, parceling the copy writes the whole source AppInfo nested inside it.
        coppied.original = this;

        return coppied;
    }

    /**
     * Uses the same shallow Object.clone as createAccelCopy but changes no fields, so the clone
     * shares original, all lists and all nested objects with this instance.
     */
    @Override
    public Object clone() {
        AppInfo coppied = null;

        try {
            coppied = (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return coppied;
    }

    public String getThumbnail() {
        return thumbnail;
    }


    public void setWarmupState(int state) {
        this.warmupState = state;
    }

    /**
     * These setters change only this object's accel fields; a copy made earlier by createAccelCopy
     * keeps the values it copied when it was made.
     */
    public void setAccelPackageBytes(long code) {
        this.accelPackageBytes = code;
    }

    public AppInfo getOriginal() {
        return original;
    }

    public void setAccelPackageUrl(String url) {
        this.accelPackageUrl = url;
    }

    public Badge getVideo() {
        return this.video;
    }

    public void setAccelFileHash(String hashCode) {
        this.accelFileHash = hashCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout, and the Parcel constructor reads
        // the same values in the same order. Typed lists pair writeTypedList with
        // createTypedArrayList and that element type's CREATOR; single objects pair
        // writeParcelable with readParcelable and a class loader.
        dest.writeString(this.appId);
        dest.writeInt(this.typeId);
        dest.writeString(this.icon);
        dest.writeString(this.thumbnail);
        dest.writeString(this.packageName);
        dest.writeString(this.appName);
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeString(this.smallIcon);
        dest.writeLong(this.packageBytes);
        dest.writeString(this.fileHash);
        dest.writeString(this.simpleWelfare);
        dest.writeString(this.simpleDescription);
        dest.writeString(this.summary);
        dest.writeString(this.introWelfare);
        dest.writeString(this.rebateIntro);
        dest.writeString(this.packageUrl);
        dest.writeString(this.h5Url);
        dest.writeString(this.qrCode);
        dest.writeString(this.version);
        dest.writeString(this.versionName);
        dest.writeInt(this.versionCode);
        dest.writeInt(this.downloads);
        dest.writeInt(this.state);
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.ratioTips);
        dest.writeTypedList(this.gifts);
        dest.writeTypedList(this.activities);
        dest.writeString(this.welfareTag);
        dest.writeLong(this.openTime);
        dest.writeStringArray(this.openInfo);
        dest.writeString(this.language);
        dest.writeString(this.developer);
        dest.writeInt(this.welfareUserCount);
        dest.writeInt(this.totalUsers);
        dest.writeInt(this.warmupState);
        dest.writeInt(this.warmups);
        dest.writeParcelable(this.starInfo, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.video, flags);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.vipTable);
        dest.writeTypedList(this.servers);
        dest.writeParcelable(this.fanliInfo, flags);
        dest.writeString(this.qq);
        dest.writeString(this.qqUrl);
        dest.writeString(this.qqTip);
        // extraInfo is declared further down, but its slot in the parcel is here, between qqTip
        // and the accel fields, and the reader must keep it at the same place.
        dest.writeString(this.extraInfo);
        dest.writeString(this.accelPackageUrl);
        dest.writeLong(this.accelPackageBytes);
        dest.writeString(this.accelAppId);
        dest.writeString(this.accelFileHash);
        // Written recursively. A null original writes only a null marker, and readParcelable turns
        // that back into null.
        dest.writeParcelable(this.original, flags);
    }

    public static final Parcelable.Creator<AppInfo> CREATOR = new AppInfoCreator();


    /**
     * Unlike the fields above, extraInfo has no SerializedName annotation.
     */
    public String extraInfo;

    public AppInfo() {
    }

    public AppInfo(Parcel in) {
        this.appId = in.readString();
        this.typeId = in.readInt();
        this.icon = in.readString();
        this.thumbnail = in.readString();
        this.packageName = in.readString();
        this.appName = in.readString();
        this.classId = in.readInt();
        this.className = in.readString();
        this.smallIcon = in.readString();
        this.packageBytes = in.readLong();
        this.fileHash = in.readString();
        this.simpleWelfare = in.readString();
        this.simpleDescription = in.readString();
        this.summary = in.readString();
        this.introWelfare = in.readString();
        this.rebateIntro = in.readString();
        this.packageUrl = in.readString();
        this.h5Url = in.readString();
        this.qrCode = in.readString();
        this.version = in.readString();
        this.versionName = in.readString();
        this.versionCode = in.readInt();
        this.downloads = in.readInt();
        this.state = in.readInt();
        // createTypedArrayList returns a new ArrayList, or null when a null list was written, so a
        // null tags list stays null after the round trip.
        this.tags = in.createTypedArrayList(TagInfo.CREATOR);
        this.ratioTips = in.createTypedArrayList(TagInfo.CREATOR);
        this.gifts = in.createTypedArrayList(GiftItem.CREATOR);
        this.activities = in.createTypedArrayList(ActivityItem.CREATOR);
        this.welfareTag = in.readString();
        this.openTime = in.readLong();
        this.openInfo = in.createStringArray();
        this.language = in.readString();
        this.developer = in.readString();
        this.welfareUserCount = in.readInt();
        this.totalUsers = in.readInt();
        this.warmupState = in.readInt();
        this.warmups = in.readInt();
        this.starInfo = (StarScores) in.readParcelable(StarScores.class.getClassLoader());
        this.isVideo = in.readByte() != 0;
        this.video = (Badge) in.readParcelable(Badge.class.getClassLoader());
        this.images = in.createTypedArrayList(ImageInfo.CREATOR);
        this.vipTable = in.createTypedArrayList(PayLevel.CREATOR);
        this.servers = in.createTypedArrayList(ServerInfo.CREATOR);
        this.fanliInfo = (FanliInfo) in.readParcelable(FanliInfo.class.getClassLoader());
        this.qq = in.readString();
        this.qqUrl = in.readString();
        this.qqTip = in.readString();
        this.extraInfo = in.readString();
        this.accelPackageUrl = in.readString();
        this.accelPackageBytes = in.readLong();
        this.accelAppId = in.readString();
        this.accelFileHash = in.readString();
        // AppInfo's class loader lets readParcelable rebuild the nested original through this same
        // constructor. The recursion stops at the first original that was written as null.
        this.original = (AppInfo) in.readParcelable(AppInfo.class.getClassLoader());
    }

    /**
     * Delegates to TextBuilder.fromJson with AppInfo.class and casts the result to AppInfo.
     */
    public static AppInfo fromJson(String json) {
        return (AppInfo) TextBuilder.fromJson(json, AppInfo.class);
    }


}
