package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Open-server entry of a game: server id, server name and its opening time text.
 */
public class ServerInfo implements Parcelable {

    @SerializedName("serverid")
    public String serverId;

    @SerializedName("servername")
    public String serverName;

    @SerializedName("opentime")
    public String openTime;

    public ServerInfo() {
    }

    /**
     * Reads serverId, serverName, openTime: the order writeToParcel writes them.
     */
    public ServerInfo(Parcel source) {
        serverId = source.readString();
        serverName = source.readString();
        openTime = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverId);
        dest.writeString(serverName);
        dest.writeString(openTime);
    }

    public static final Parcelable.Creator<ServerInfo> CREATOR = new ServerInfoCreator();
}
