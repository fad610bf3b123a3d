/*
 * Models one news article, with share data, a list of AppInfo goods and related articles, decoded
 * from JSON by parse or parseList and passed between components as a Parcelable. The Parcel
 * constructor reads the seventeen fields in the same order writeToParcel writes them. goodList and
 * relateList go through writeTypedList and createTypedArrayList, so a null list comes back as
 * null. Related articles are rebuilt with this class's own CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewsArticle implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("image")
    public String image;

    @SerializedName("time")
    public String time;

    @SerializedName("source")
    public String source;

    @SerializedName("readnum")
    public String readNum;

    @SerializedName("view")
    public int view;

    @SerializedName("tag")
    public String tag;

    /**
     * Empty for objects made by the no-arg constructor. The Parcel constructor replaces it with
     * the value that was written, which is null if null was written.
     */
    @SerializedName("classname")
    public String className = "";

    @SerializedName("content")
    public String content;

    @SerializedName("author")
    public String author;

    @SerializedName("sharedata")
    public ShareInfo shareData;

    @SerializedName("goodlist")
    public List<AppInfo> goodList;

    /**
     * Nested NewsArticle entries are parceled recursively through this class's own CREATOR.
     */
    @SerializedName("relatelist")
    public List<NewsArticle> relateList;

    @SerializedName("praisenum")
    public int praiseNum;

    @SerializedName("ispraise")
    public int isPraise;

    @SerializedName("isfavonte")
    public int isFavorite;

    public NewsArticle() {

    }

    /**
     * Any change in field order or type here must be mirrored in writeToParcel, or every later
     * field is read from the wrong position.
     */
    public NewsArticle(Parcel source) {
        id = source.readString();
        title = source.readString();
        image = source.readString();
        time = source.readString();
        // The parameter named source shadows the field, so this. is needed to store the value in
        // the field.
        this.source = source.readString();
        readNum = source.readString();
        view = source.readInt();
        tag = source.readString();
        className = source.readString();
        content = source.readString();
        author = source.readString();
        shareData = source.readParcelable(ShareInfo.class.getClassLoader());
        goodList = source.createTypedArrayList(AppInfo.CREATOR);
        relateList = source.createTypedArrayList(CREATOR);
        praiseNum = source.readInt();
        isPraise = source.readInt();
        isFavorite = source.readInt();
    }

    public String getClassName() {
        return className;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(time);
        // Here source is the field, because this method's parameter is named dest.
        dest.writeString(source);
        dest.writeString(readNum);
        dest.writeInt(view);
        dest.writeString(tag);
        dest.writeString(className);
        dest.writeString(content);
        dest.writeString(author);
        dest.writeParcelable(shareData, flags);
        dest.writeTypedList(goodList);
        dest.writeTypedList(relateList);
        dest.writeInt(praiseNum);
        dest.writeInt(isPraise);
        dest.writeInt(isFavorite);
    }

    public static final Parcelable.Creator<NewsArticle> CREATOR = new NewsArticleCreator();

    /**
     * This raw cast is unchecked. The element type rests on NewsArticleListToken's ArrayList<NewsArticle>
     * argument.
     */
    public static List<NewsArticle> parseList(String json) {
        return (List) app.util.TextBuilder.fromJson(json, new NewsArticleListToken().getType());
    }

    public static NewsArticle parse(String json) {
        // Unchecked cast of the single-object result that TextBuilder.fromJson returns for
        // NewsArticle.class.
        return (NewsArticle) app.util.TextBuilder.fromJson(json, NewsArticle.class);
    }
}
