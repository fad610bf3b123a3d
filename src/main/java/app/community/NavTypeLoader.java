/*
 * Pages AppInfo items for nav class 5, narrowed by type, sending one command per page through
 * CommentPageRequest. Unlike the other nav loaders, it adds no page-1 extra commands and posts
 * nothing to the view itself. Login and logout broadcasts trigger loadNextPage.
 */
package app.community;

import app.game.task.CommentPageRequest;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.BasePresenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

public class NavTypeLoader extends BasePresenter<NavTypeLoader.NavTypeCallback, AppInfo> {
    /**
     * Read on each fetch, so a change applies from the next page. It is 0 until assigned.
     */
    public int type;

    public interface NavTypeCallback extends BasePresenter.PresenterView<AppInfo> {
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
        CommentPageRequest response = new CommentPageRequest();
        response.params.put("navclassid", 5);
        response.params.put("type", type);
        // Every page, including page 1, sends only command 90119 with 10 items per page.
        response.send(90119, page, last_pulltime, 10, AppInfo.class);

        if (response.success) {
            return response.response;
        }

        // A failed request returns null.
        return null;
    }

    public NavTypeLoader(NavTypeCallback view) {
        super(view);
    }

}
