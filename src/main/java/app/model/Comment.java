package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class (category) entry of the 3C home page: its id, name and entrance image.
 */
public class Comment implements Parcelable {

    public static final Creator<Comment> CREATOR = new CommentCreator();

    @SerializedName("id")
    public String id;

    @SerializedName("classname")
    public String className;

    @SerializedName("imageurl")
    public String imageUrl;

    public static List<Comment> parseList(String data) {
        // Unchecked cast; the elements are the type CommentListToken describes.
        return (List<Comment>) TextBuilder.fromJson(data, new CommentListToken().getType());
    }

    public Comment() {
    }

    /**
     * Reads id, className, imageUrl: the order writeToParcel writes them.
     */
    public Comment(Parcel parcel) {
        this.id = parcel.readString();
        this.className = parcel.readString();
        this.imageUrl = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.className);
        parcel.writeString(this.imageUrl);
    }
}
