/*
 * Runs a keyword search as command 90201 and parses its result twice: the page goes into response
 * and the "list2" array goes into comments. This onSuccess replaces BaseRequest's, so results of
 * other commands are never passed to handleResult.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.AppInfo;
import app.model.PageResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSearchRequest extends BaseRequest<AppInfo> {

    public List<AppInfo> getComments() {
        return comments;
    }

    public List<AppInfo> comments;

    public AppSearchRequest request(final int page, final String lastId, final int pageSize,
            final String keyword, final int typeId) {
        // Hashtable rejects null values, so a null keyword is sent as an empty string.
        params.put("keyword", null == keyword ? "" : keyword);
        params.put("navclassid", typeId);

        send(90201, page, lastId, pageSize, AppInfo.class);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String result, String message) {
        if (cmd == 90201) {
            if (!TextUtils.isEmpty(result)) {
                response = PageResult.parse(result, AppInfo.class);

                // If "list2" is missing, getString throws. comments then keeps its old value, and
                // success is still set below.
                try {
                    final JSONObject json = new JSONObject(result);
                    comments = AppInfo.parseList(json.getString("list2"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                success = true;
            }
        }

        return true;
    }
}
