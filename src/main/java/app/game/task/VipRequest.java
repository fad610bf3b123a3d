/*
 * Reads VIP product items and their descriptions from a state 810 response; the task aims at the
 * account host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.ProductItem;
import app.model.SvipDescription;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VipRequest extends CommandRequest {

  public List<ProductItem> vipList;
  public List<SvipDescription> svipDescriptions;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 810 && !TextUtils.isEmpty(response)) {
      try {
        JSONObject object = new JSONObject(response);
        // Both keys are required. If "svipDescription" parses but "viplist" is missing,
        // svipDescriptions stays set while vipList and success do not. The method returns true for
        // every state.
        svipDescriptions = SvipDescription.parseList(object.getString("svipDescription"));
        vipList = ProductItem.parseList(object.getString("viplist"));
        success = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  public class VipTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getUnionUrl();
    }
  }
}
