/*
 * Reads an order id, a payment type and payment data from a state 201 response; the task aims at
 * the account host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRequest extends CommandRequest {

  public String orderId;
  public int payType;
  public String payData;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 201 && !TextUtils.isEmpty(response)) {
      try {
        JSONObject object = new JSONObject(response);
        // optString and optInt never throw on a missing key; they give "" or 0, so success can be
        // set with empty fields. Only a malformed body reaches the catch, and true is returned in
        // every case.
        orderId = object.optString("orderid");
        payType = object.optInt("paytype");
        object.optString("channelorderid");
        payData = object.optString("paydata");
        success = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  public class PayTask extends ApiRequest {
    public PayTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getUnionUrl();
    }
  }
}
