/*
 * Sends a partial profile update with command 115 to the account host, containing only the fields
 * the caller supplied. State 115 counts as success.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;

public class ProfileUpdateRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 115) {
      success = true;
      return false;
    }
    return true;
  }

  public ProfileUpdateRequest updateProfile(int sex, String nickname, String province, String city,
      String birth) {
    ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
     Hashtable<String, Object> ht = new Hashtable<>();
    ht.put("cmd", 115);
    // -1 omits the sex key. For example, updateProfile(-1, "nick", null, null, null) sends only
    // cmd and nickname.
    if (sex != -1) {
      ht.put("sex", sex);
    }
    // Null or empty strings are skipped, so this method cannot set a field to an empty value.
    if (!TextUtils.isEmpty(nickname)) {
      ht.put("nickname", nickname);
    }
    if (!TextUtils.isEmpty(province)) {
      ht.put("province", province);
    }
    if (!TextUtils.isEmpty(city)) {
      ht.put("city", city);
    }
    if (!TextUtils.isEmpty(birth)) {
      ht.put("birth", birth);
    }
    list.add(ht);

    request(new ProfileUpdateTask(), list);

    return this;
  }

  class ProfileUpdateTask extends ApiRequest {
    public ProfileUpdateTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getUnionUrl();
    }
  }
}
