package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import d.e.a.a.c_2;

public class Article2 implements Parcelable {

    @c_2("id")
    public String id;

    @c_2("title")
    public String title;

    @c_2("image")
    public String image;

    @c_2("time")
    public String time;

    @c_2("source")
    public String source;

    @c_2("readnum")
    public String readNum;

    @c_2("view")
    public int view;

    @c_2("tag")
    public String tag;

    /**
     * The empty default holds only after no-argument construction. The Parcel constructor can set
     * it to null.
     */
    @c_2("classname")
    public String className = "";

    @c_2("content")
    public String content;

    @c_2("author")
    public String author;

    @c_2("sharedata")
    public ShareInfo shareData;

    @c_2("goodlist")
    public List<AppInfo> goodList;

    /**
     * Nested Article2 entries are parceled recursively through this class's own CREATOR.
     */
    @c_2("relatelist")
    public List<Article2> relateList;

    @c_2("praisenum")
    public int praiseNum;

    @c_2("ispraise")
    public int isPraise;

    @c_2("isfavonte")
    public int isFavorite;

    public Article2() {

    }

    /**
     * The order must mirror writeToParcel field for field. There are seventeen values: strings,
     * ints, one Parcelable and two typed lists. Null lists come back as null.
     */
    public Article2(Parcel source) {
        id = source.readString();
        title = source.readString();
        image = source.readString();
        time = source.readString();
        // The parameter shadows the field, so this. is needed to assign the field.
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

    public static final Parcelable.Creator<Article2> CREATOR = new ArticleCreator2();

    /**
     * This raw cast is unchecked. The element type rests on ArticleListToken's ArrayList<Article2>
     * argument.
     */
    public static List<Article2> parseList(String json) {
        return (List) d.a.a.a.a_2.a(json, new ArticleListToken().b);
    }

    public static Article2 parse(String json) {
        return (Article2) d.a.a.a.a_2.a(json, Article2.class);
    }
}
