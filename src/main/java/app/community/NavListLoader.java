/*
 * Pages AppInfo items for the navClassId given at construction, ten per page. fetchPage sends a
 * CommentRequest carrying navclassid, and any login or logout broadcast reloads the list through
 * loadNextPage.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.model.AppInfo;
import app.model.PageResult;
import app.net.BasePresenter;
import app.game.task.CommentRequest;

import java.util.ArrayList;

public class NavListLoader extends BasePresenter<NavListLoader.NewAppView, AppInfo> {

    public interface NewAppView extends PresenterView<AppInfo> {

    }


    /**
     * Sent as navclassid on every page request. It is not changed anywhere in this class.
     */
    public int navClassId;

    public NavListLoader(NewAppView view, int navClassId) {
        super(view);
        this.navClassId = navClassId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.LOGIN_SUCCESS")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.LOGOUT_SUCCESS")) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public PageResult<AppInfo> fetchPage(int pageIndex, String model) {
        CommentRequest request = new CommentRequest();
        request.params.put("navclassid", navClassId);
        request.send(90103, pageIndex, model, 10, AppInfo.class);
        // A failed request and a successful one with a null response both yield null.
        if (request.success) {
            PageResult<AppInfo> response = request.response;
            if (response != null) {
                return response;
            }
        }
        return null;
    }
}
