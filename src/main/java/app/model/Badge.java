package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video of a game: cover image, video address (hash), loop count and size in pixels.
 */
public class Badge implements Parcelable {

    public String imageUrl;

    /** Address of the video itself. */
    public String hash;

    public int loopCount;

    public int width;

    public int height;

    public Badge() {
    }

    /**
     * Reads imageUrl, hash, loopCount, width, height: the order writeToParcel writes them.
     */
    public Badge(Parcel source) {
        imageUrl = source.readString();
        hash = source.readString();
        loopCount = source.readInt();
        width = source.readInt();
        height = source.readInt();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(hash);
        dest.writeInt(loopCount);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Parcelable.Creator<Badge> CREATOR = new BadgeCreator();
}
