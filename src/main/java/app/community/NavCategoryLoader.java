/*
 * Pages AppInfo items for nav class 5 through CommentDetailResponse. Page 1 also carries extra
 * command tables. When that first page succeeds with a live view, ListResultDispatcher shows their
 * data in the view, while later pages return only the paged list. Login and logout broadcasts
 * trigger loadNextPage.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.CommentDetailResponse;
import app.init.AppUtil;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.BasePresenter;
import app.util.TextBuilder;

import java.util.ArrayList;
import java.util.Hashtable;

public class NavCategoryLoader extends BasePresenter<NavCategoryLoader.NavCategoryCallback, AppInfo> {

    public interface NavCategoryCallback extends BasePresenter.PresenterView<AppInfo> {
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction()) || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", intent.getAction())) {
            loadNextPage();
        }
    }

    @Override
    public PageResult<AppInfo> fetchPage(int page, String last_pulltime) {
        CommentDetailResponse response = new CommentDetailResponse();
        // Commands 90115, 90116 and 90117 go into response.requests only for page 1, so later
        // pages do not repeat them. 90115 carries its own page 1 and page size 10.
        if (page == 1) {
            Hashtable<String, Object> requests = new Hashtable<>();
            requests.put("cmd", 90115);
            requests.put("navclassid", 5);
            requests.put("page", 1);
            requests.put("pagesize", 10);
            requests = TextBuilder.addAndCreate(response.requests, requests);
            TextBuilder.putPair(90116, requests, "cmd", 5, "navclassid");
            requests = TextBuilder.addAndCreate(response.requests, requests);
            TextBuilder.putPair(90117, requests, "cmd", 5, "navclassid");
            response.requests.add(requests);
        }

        response.params.put("navclassid", 5);
        // The paged command 90118 uses the caller's page and pull time with a page size of 10, and
        // parses the items as AppInfo.
        response.send(90118, page, last_pulltime, 10, AppInfo.class);

        if (response.success) {
            // The extra data is posted only for page 1, and only while the view's activity is
            // alive.
            if (page == 1 && view != null && AppUtil.isActivityAlive(view)) {
                handler.post(new ListResultDispatcher(this, response));
            }

            return response.response;
        }

        // A failed request returns null and posts nothing to the view.
        return null;
    }

    public NavCategoryLoader(NavCategoryCallback view) {
        super(view);
    }

}
