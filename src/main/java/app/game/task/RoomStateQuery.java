/*
 * Collects two replies into lists: 90101 fills accounts, and 90112 fills a main list and an ext
 * list. It never sets success.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.ActivityBanner;
import app.model.NewsArticle;
import app.model.BannerItem;
import app.model.Comment;

import java.util.List;

import org.json.JSONObject;

public class RoomStateQuery extends BaseRequest<BannerItem> {
    public List<ActivityBanner> accounts;
    public List<NewsArticle> extraList;
    public List<Comment> extList;

    @Override
    public void handleResult(int cmd, String data, String msg) {
        if(cmd == 90101 && !TextUtils.isEmpty(data)) {
            accounts = ActivityBanner.parseList(data);
        } else if(cmd == 90112 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                extraList = NewsArticle.parseList(json.getString("list"));
                // Both list and ext are required; if ext is missing, extraList is already replaced
                // while extList keeps its old value.
                extList = Comment.parseList(json.getString("ext"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
