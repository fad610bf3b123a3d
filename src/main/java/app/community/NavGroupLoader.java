/*
 * Pages AppItem entries for nav class 2 through ReplyListResponse. Page 1 adds extra command
 * tables. When that page succeeds with a live view, NavResultDispatcher shows the extra reply
 * data, while later pages return only the paged list. Login and logout broadcasts trigger
 * loadNextPage.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.TextBuilder;

import app.game.task.ReplyListResponse;
import app.init.AppUtil;
import app.model.PageResult;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.Hashtable;

public class NavGroupLoader extends BasePresenter<NavGroupLoader.NavGroupCallback, app.model.AppItem> {

    public interface NavGroupCallback extends BasePresenter.PresenterView<app.model.AppItem> {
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
    public PageResult<app.model.AppItem> fetchPage(int page, String last_pulltime) {
        ReplyListResponse response = new ReplyListResponse();
        // Commands 90101, 90109 and 90110, each with navclassid 2, are queued only for page 1, so
        // later pages skip them.
        if (page == 1) {
            Hashtable<String, Object> requests = new Hashtable<>();
            TextBuilder.putPair(90101, requests, "cmd", 2, "navclassid");
            requests = TextBuilder.addAndCreate(response.requests, requests);
            TextBuilder.putPair(90109, requests, "cmd", 2, "navclassid");
            requests = TextBuilder.addAndCreate(response.requests, requests);
            TextBuilder.putPair(90110, requests, "cmd", 2, "navclassid");
            response.requests.add(requests);
        }

        response.params.put("navclassid", 2);
        // The paged command 90111 uses the caller's page and pull time, with 10 items per page
        // parsed as AppItem.
        response.send(90111, page, last_pulltime, 10, app.model.AppItem.class);

        if (response.success) {
            // The extra data reaches the view only for page 1 and only while its activity is
            // alive.
            if (page == 1 && view != null && AppUtil.isActivityAlive(view)) {
                handler.post(new NavResultDispatcher(this, response));
            }

            return response.response;
        }

        // A failed request returns null and the view gets nothing.
        return null;
    }

    public NavGroupLoader(NavGroupCallback view) {
        super(view);
    }

}
