/*
 * Holds a user's profile, balances, membership, identity and experience data, and moves it three
 * ways. parse maps server JSON by the @SerializedName keys. toString and fromJson write and read a
 * separate camelCase JSON form. writeToParcel and the Parcel constructor carry every field between
 * components. The two JSON forms use different keys for the same fields, for example phone is
 * phone in server JSON but bindPhoneNum in the toString form, so they are not interchangeable.
 * UserInfoCreator builds instances from a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

/**
 * 用户数据
 */
public class UserInfo implements Parcelable {
    //用户userId
    @SerializedName("userid")
    public String userId = "0";

    //用户名
    @SerializedName(value="username", alternate="showname")
    public String userName = "";

    //昵称
    @SerializedName("nickname")
    public String nickName = "";

    //用户token
    @SerializedName("token")
    public String token = "";

    //性别
    @SerializedName("sex")
    public int sex = 2;

    //手机号
    @SerializedName("phone")
    public String phone = "";

    //头像
    @SerializedName("headurl")
    public String headUrl = "";

    //金币
    @SerializedName("coin")
    public double coin;

    //是否svip
    @SerializedName("isSvip")
    public boolean isSvip;

    //svip过期时间
    @SerializedName("svip_expire_time")
    public String svipExpireTime;

    //是否vip
    @SerializedName("vip")
    public int vip;

    //vip名称
    @SerializedName("vipname")
    public String vipName;

    //是否实名认证
    @SerializedName("isreg")
    public int isReg;

    //姓名
    @SerializedName("name")
    public String cardName;

    //身份证号
    @SerializedName("idcard")
    public String cardNumber;

    //生日
    @SerializedName("birth")
    public String birthDate;

    @SerializedName("apptoken")
    public String appToken;

    //登录类型
    @SerializedName("type")
    public int loginType;

    //省份
    @SerializedName("province")
    public String province;

    //城市
    @SerializedName("city")
    public String city;

    //现金
    @SerializedName("money")
    public String money;

    /**
     * coinShare is parcelled as a float and read through getCoinShare; it is left out of both
     * toString and fromJson.
     */
    @SerializedName("coinshare")
    public float coinShare;

    @SerializedName("official")
    public int official;

    @SerializedName("agents")
    public int agents;

    //用户渠道id
    @SerializedName("userchannelid")
    public String userChannelId;

    @SerializedName("isgivingcoupon")
    public int isGivingCoupon;

    //积分
    @SerializedName("score")
    public String score;

    /**
     * medalList is parcelled as a typed list using MedalInfo.CREATOR; it is not part of the
     * toString form.
     */
    @SerializedName("medallist")
    public List<MedalInfo> medalList;

    //升级百分比
    @SerializedName("expratio")
    public float expRatio;

    //经验小值
    @SerializedName("expmin")
    public String expMin;

    //经验大值
    @SerializedName("expmax")
    public String expMax;

    //经验
    @SerializedName("exp")
    public String exp;

    //充值结果显示方式：1 显示到账超币+赠送超币
    @SerializedName("coinmode")
    public int coinMode;

    //修改密码方式：1 通过手机验证码
    @SerializedName("pwdmodifymode")
    public int pwdModifyMode;

    /**
     * Reads the form produced by toString, not the server keys, for example phone from
     * bindPhoneNum and headUrl from userHeadUrl. For missing keys, optString returns an empty
     * string and optInt returns 0. A missing userId therefore becomes "" and a missing sex becomes
     * 0, overriding the defaults "0" and 2. Malformed JSON throws from the JSONObject constructor,
     * and the method returns null.
     */
    public static UserInfo fromJson(String json) {
        try {
            UserInfo user = new UserInfo();
            JSONObject jo = new JSONObject(json);
            user.userId = jo.optString("userId");
            user.userName = jo.optString("userName");
            user.nickName = jo.optString("nickName");
            user.token = jo.optString("token");
            user.sex = jo.optInt("sex");
            user.phone = jo.optString("bindPhoneNum");
            user.headUrl = jo.optString("userHeadUrl");
            // optDouble returns NaN when coin is missing or not numeric.
            user.coin = jo.optDouble("coin");
            user.isSvip = jo.optBoolean("isSvip", false);
            user.svipExpireTime = jo.optString("svipExpireWarn");
            user.vip = jo.optInt("isVip");
            user.vipName = jo.optString("vipName");
            user.isReg = jo.optInt("isIdentityReg");
            user.cardName = jo.optString("cardName");
            user.cardNumber = jo.optString("cardNumber");
            user.birthDate = jo.optString("birthdate");
            user.appToken = jo.optString("appToken");
            user.loginType = jo.optInt("loginType");
            user.province = jo.optString("province");
            user.city = jo.optString("city");
            user.official = jo.optInt("official");
            user.agents = jo.optInt("isAgents");
            user.userChannelId = jo.optString("userChannelId");
            //经验相关数据
            user.exp = jo.optString("exp");
            user.expMin = jo.optString("expMin");
            user.expMax = jo.optString("expMax");

            // expRatio is parsed separately because an empty or non-numeric string throws
            // NumberFormatException; catching it here keeps the rest of the user, and expRatio
            // stays 0. For example, a missing expRatio gives Float.valueOf(""), which throws.
            try {
                user.expRatio = Float.valueOf(jo.optString("expRatio"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return user;
        } catch (Exception e) {
            return null;
        }
    }

    public static UserInfo parse(String jsonStr) {
        return (UserInfo) TextBuilder.fromJson(jsonStr, UserInfo.class);
    }

    public int getIsReg() {
        return isReg;
    }

    public float getCoinShare() {
        return coinShare;
    }

    public UserInfo() {}

    /**
     * All 34 fields are read in the same order as writeToParcel. One shifted line misreads
     * everything after it.
     */
    public UserInfo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        nickName = in.readString();
        token = in.readString();
        sex = in.readInt();
        phone = in.readString();
        headUrl = in.readString();
        coin = in.readDouble();
        // isSvip is stored as one byte, 1 for true and 0 for false, matching the writeByte in
        // writeToParcel.
        isSvip = in.readByte() != 0;
        svipExpireTime = in.readString();
        vip = in.readInt();
        vipName = in.readString();
        isReg = in.readInt();
        cardName = in.readString();
        cardNumber = in.readString();
        birthDate = in.readString();
        appToken = in.readString();
        loginType = in.readInt();
        province = in.readString();
        city = in.readString();
        money = in.readString();
        coinShare = in.readFloat();
        official = in.readInt();
        agents = in.readInt();
        userChannelId = in.readString();
        isGivingCoupon = in.readInt();
        score = in.readString();
        // createTypedArrayList pairs with writeTypedList; a null medalList reads back as null.
        medalList = in.createTypedArrayList(MedalInfo.CREATOR);
        expRatio = in.readFloat();
        expMin = in.readString();
        expMax = in.readString();
        exp = in.readString();
        coinMode = in.readInt();
        pwdModifyMode = in.readInt();
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract: any added field must go at the same position in both this
     * method and the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(token);
        dest.writeInt(sex);
        dest.writeString(phone);
        dest.writeString(headUrl);
        dest.writeDouble(coin);
        dest.writeByte((byte) (isSvip ? 1 : 0));
        dest.writeString(svipExpireTime);
        dest.writeInt(vip);
        dest.writeString(vipName);
        dest.writeInt(isReg);
        dest.writeString(cardName);
        dest.writeString(cardNumber);
        dest.writeString(birthDate);
        dest.writeString(appToken);
        dest.writeInt(loginType);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(money);
        dest.writeFloat(coinShare);
        dest.writeInt(official);
        dest.writeInt(agents);
        dest.writeString(userChannelId);
        dest.writeInt(isGivingCoupon);
        dest.writeString(score);
        dest.writeTypedList(medalList);
        dest.writeFloat(expRatio);
        dest.writeString(expMin);
        dest.writeString(expMax);
        dest.writeString(exp);
        dest.writeInt(coinMode);
        dest.writeInt(pwdModifyMode);
    }

    /**
     * Builds the camelCase JSON that fromJson reads back. Null strings up to svipExpireWarn are
     * replaced by "". Later ones such as vipName are put as null, which removes the key, and
     * fromJson then yields "" for them. money, coinShare, isGivingCoupon, score, medalList,
     * coinMode and pwdModifyMode are not written, so a toString-then-fromJson round trip resets
     * them.
     */
    @Override
    public String toString() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("userId", (userId != null) ? userId : "");
            jo.put("userName", (userName != null) ? userName : "");
            jo.put("nickName", (nickName != null) ? nickName : "");
            jo.put("token", (token != null) ? token : "");
            jo.put("sex", sex);
            jo.put("bindPhoneNum", (phone != null) ? phone : "");
            jo.put("userHeadUrl", (headUrl != null) ? headUrl : "");
            // put throws JSONException for a NaN or infinite double. A coin of NaN, which fromJson
            // produces when the key is missing, therefore makes the method fall back to Object's
            // default string; expRatio is handled the same way.
            jo.put("coin", coin);
            jo.put("isSvip", isSvip);
            jo.put("svipExpireWarn", (svipExpireTime != null) ? svipExpireTime : "");
            jo.put("isVip", vip);
            jo.put("vipName", vipName);
            jo.put("isIdentityReg", isReg);
            jo.put("cardName", cardName);
            jo.put("cardNumber", cardNumber);
            jo.put("birthdate", birthDate);
            jo.put("appToken", appToken);
            jo.put("loginType", loginType);
            jo.put("province", province);
            jo.put("city", city);
            jo.put("official", official);
            jo.put("isAgents", agents);
            jo.put("userChannelId", userChannelId);
            jo.put("expRatio", expRatio);
            jo.put("expMin", expMin);
            jo.put("expMax", expMax);
            jo.put("exp", exp);
            return jo.toString();
        } catch (Exception e) {
            return super.toString();
        }
    }
}
