/*
 * Pages AppItem entries for nav class 3 through DetailListResponse. Page 1 adds extra command
 * tables, and a successful first page with a live view is handed to NavItemsNotifier. Later pages
 * return only the paged list. Login and logout broadcasts trigger loadNextPage, which matters here
 * because the page-1 commands depend on the login state.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.session.UserSession;

import app.game.task.DetailListResponse;
import app.init.AppUtil;
import app.model.PageResult;
import app.net.BasePresenter;
import app.util.TextBuilder;

import java.util.ArrayList;
import java.util.Hashtable;

public class NavItemsLoader extends BasePresenter<NavItemsLoader.NavItemsCallback, app.model.AppItem> {
    public interface NavItemsCallback extends BasePresenter.PresenterView<app.model.AppItem> {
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
        DetailListResponse response = new DetailListResponse();
        // The extra commands are built only for page 1, each with navclassid 3.
        if (page == 1) {
            Hashtable<String, Object> request = new Hashtable<>();
            TextBuilder.putPair(90101, request, "cmd", 3, "navclassid");
            response.requests.add(request);

            // Command 90105 is included only for a logged-in session. A logged-out first page
            // therefore carries three extra commands instead of four.
            if (UserSession.isLoggedIn()) {
                request = new Hashtable<>();
                TextBuilder.putPair(90105, request, "cmd", 3, "navclassid");
                response.requests.add(request);
            }

            request = new Hashtable<>();
            TextBuilder.putPair(90106, request, "cmd", 3, "navclassid");
            request = TextBuilder.addAndCreate(response.requests, request);
            TextBuilder.putPair(90107, request, "cmd", 3, "navclassid");
            response.requests.add(request);
        }

        response.params.put("navclassid", 3);
        // The paged command 90108 uses the caller's page and pull time, 10 items per page, parsed
        // as AppItem.
        response.send(90108, page, last_pulltime, 10, app.model.AppItem.class);

        if (response.success) {
            // The notifier is posted only for page 1 and only while the view's activity is alive.
            if (page == 1 && view != null && AppUtil.isActivityAlive(view)) {
                handler.post(new NavItemsNotifier(this, response));
            }

            return response.response;
        }

        // A failed request returns null and posts nothing.
        return null;
    }

    public NavItemsLoader(NavItemsCallback view) {
        super(view);
    }
}
