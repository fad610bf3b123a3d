/*
 * Represents one coin reward row with a count and coin amount. parseList builds these in bulk from
 * a JSON array using CoinRewardListType, and CoinRewardCreator parcels them back with reads in the
 * same order as writeToParcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoinReward implements Parcelable {
    @SerializedName("egxid")
    public int egxId;

    @SerializedName("name")
    public String name;

    @SerializedName("num")
    public int num;

    @SerializedName("coin")
    public int coin;

    public static List<CoinReward> parseList(String json)
    {
        // The result is cast to a raw List; the TypeToken is what tells the parser to build
        // CoinReward elements.
        return (List) TextBuilder.fromJson(json, new CoinRewardListType().getType());
    }

    public CoinReward(){}

    public CoinReward(Parcel in) {
        egxId = in.readInt();
        name = in.readString();
        num = in.readInt();
        coin = in.readInt();
    }

    public int getCoin() {
        return coin;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public static final Parcelable.Creator<CoinReward> CREATOR = new CoinRewardCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(egxId);
        dest.writeString(name);
        dest.writeInt(num);
        dest.writeInt(coin);
    }
}
