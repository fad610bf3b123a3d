/*
 * Holds nine int settings and four tip strings, filled from JSON by the annotated keys through
 * TextBuilder or restored from a Parcel. Each tip string starts with built-in default text, which
 * stays in place only on paths that run the field initializers. The Parcel constructor and
 * writeToParcel must keep the same order: all four strings first, then the nine ints.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

public class SecurityConfig
  implements Parcelable
{
  public static final Parcelable.Creator<SecurityConfig> CREATOR = new SecurityConfigCreator();
  @SerializedName("bindphonestate_pay")
  public int bindPhonePay;
  @SerializedName("fcminterval")
  public int fcmInterval;
  @SerializedName("fcmstate")
  public int fcmState;
  /**
   * The initializer sets default text. A payload with this key replaces it, and a payload without
   * the key keeps it if the deserializer built the object through the no-arg constructor.
   */
  @SerializedName("phonebindtip")
  public String phoneBindTip = "为保障您的资金安全，请务必绑定手机号";
  @SerializedName("phoneregstate")
  public int phoneRegState;
  @SerializedName("realnameauth_loginafter")
  public int realNameLoginAfter;
  @SerializedName("realnameauth_loginaftertip")
  public String realNameLoginAfterTip = "根据有关部门规定，网络游戏用户需进行实名登记，请尽快完善个人信息";
  @SerializedName("realnameauth_login_tip")
  public int realNameLoginTip;
  /**
   * realNameRegBefore and realNameReg come from two separate keys, realnameauth_regbefore and
   * realnameauth_reg, and both take their own slot in the Parcel order.
   */
  @SerializedName("realnameauth_regbefore")
  public int realNameRegBefore;
  @SerializedName("realnameauth_regbeforetip")
  public String realNameRegBeforeTip = "根据《网络游戏管理暂行办法》规定，网游用户需使用实名注册，请填写实名信息";
  @SerializedName("realnameauth_reg")
  public int realNameReg;
  @SerializedName("realnameauth_pay")
  public int realNamePay;
  @SerializedName("realnameauth_paybeforetip")
  public String realNamePayBeforeTip = "根据《网络游戏管理暂行办法》规定，网络游戏用户需使用有效身份证进行实名，充值前请务必填写有效实名信息";
  
  public SecurityConfig() {}
  
  /**
   * Every field is overwritten here, defaults included. A parcel written with a null tip gives
   * null, not the default text.
   */
  public SecurityConfig(Parcel paramParcel)
  {
    this.phoneBindTip = paramParcel.readString();
    this.realNameRegBeforeTip = paramParcel.readString();
    this.realNameLoginAfterTip = paramParcel.readString();
    this.realNamePayBeforeTip = paramParcel.readString();
    // The int order is phoneRegState, realNameRegBefore, realNameLoginAfter, realNamePay,
    // bindPhonePay, fcmState, fcmInterval, realNameReg, realNameLoginTip.
    this.phoneRegState = paramParcel.readInt();
    this.realNameRegBefore = paramParcel.readInt();
    this.realNameLoginAfter = paramParcel.readInt();
    this.realNamePay = paramParcel.readInt();
    this.bindPhonePay = paramParcel.readInt();
    this.fcmState = paramParcel.readInt();
    this.fcmInterval = paramParcel.readInt();
    this.realNameReg = paramParcel.readInt();
    this.realNameLoginTip = paramParcel.readInt();
  }
  
  public static SecurityConfig fromJson(String paramString)
  {
    return (SecurityConfig)TextBuilder.fromJson(paramString, SecurityConfig.class);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.phoneBindTip);
    paramParcel.writeString(this.realNameRegBeforeTip);
    paramParcel.writeString(this.realNameLoginAfterTip);
    paramParcel.writeString(this.realNamePayBeforeTip);
    paramParcel.writeInt(this.phoneRegState);
    paramParcel.writeInt(this.realNameRegBefore);
    paramParcel.writeInt(this.realNameLoginAfter);
    paramParcel.writeInt(this.realNamePay);
    paramParcel.writeInt(this.bindPhonePay);
    paramParcel.writeInt(this.fcmState);
    paramParcel.writeInt(this.fcmInterval);
    paramParcel.writeInt(this.realNameReg);
    paramParcel.writeInt(this.realNameLoginTip);
  }
}
