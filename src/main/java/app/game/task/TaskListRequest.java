/*
 * Runs keyword search command 90201 for NewsArticle pages, parsing the result into response and,
 * from its "list2" field, into items. Because it overrides onSuccess, results of other commands
 * never reach handleResult.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.NewsArticle;
import app.model.PageResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskListRequest extends BaseRequest<NewsArticle> {

    public List<NewsArticle> getItems() {
        return items;
    }

    public List<NewsArticle> items;

    public TaskListRequest request(final int page, final String lastId, final int pageSize, final String keyword,
            final int typeId) {
        // Hashtable rejects null values, so a null keyword is sent as an empty string.
        params.put("keyword", null == keyword ? "" : keyword);
        params.put("navclassid", typeId);

        send(90201, page, lastId, pageSize, NewsArticle.class);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String result, String message) {
        if (cmd == 90201) {
            if (!TextUtils.isEmpty(result)) {
                response = PageResult.parse(result, NewsArticle.class);

                // A missing "list2" throws here; the old items are kept, and success is still set.
                try {
                    final JSONObject json = new JSONObject(result);
                    items = NewsArticle.parseList(json.getString("list2"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                success = true;
            }
        }

        return true;
    }
}
