/*
 * An order entry holding a pay type and a state. Gson fills it by the paytype and state JSON
 * names, and it travels between components as a Parcelable.
 */
package app.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayOrderItem implements Parcelable {

  @SerializedName("paytype")
  public int payType;

  @SerializedName("state")
  public int state;

  /**
   * Parses a JSON array into a list through the PayOrderList type token. The raw cast is
   * unchecked.
   */
  public static List<PayOrderItem> parseList(String s) {
    return (List) TextBuilder.fromJson(s, new PayOrderList().getType());
  }

  public PayOrderItem() {
  }

  /**
   * Reads the fields in the same order writeToParcel writes them, so both methods must change
   * together.
   */
  public PayOrderItem(Parcel in) {
    this.payType = in.readInt();
    this.state = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.payType);
    dest.writeInt(this.state);
  }

  public static final Creator<PayOrderItem> CREATOR = new PayOrderCreator();
}
