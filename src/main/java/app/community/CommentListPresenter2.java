/*
 * Pages AppSearchRequest results for a category and keyword. Each successful page goes back to the
 * BasePresenter paging flow, while a posted CommentListDelivery also pushes the raw comment list
 * to the view. Login and logout broadcasts trigger loadNextPage. loadComments first switches the
 * view to its empty state, then runs a CommentListTask whose result goes to DetailResultCallback.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.AppSearchRequest;
import app.model.AppInfo;
import app.model.PageResult;
import app.navigation.PageNavigator;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CommentListPresenter2 extends BasePresenter<CommentListPresenter2.CommentListView, AppInfo> {

    public interface CommentListView extends BasePresenter.PresenterView<AppInfo> {
        void showEmpty();

        void showList(List<AppInfo> comments);
    }

    public int categoryId;
    /**
     * Keyword sent with every fetchPage request. This class never assigns it, so it stays null
     * unless set from outside.
     */
    public String categoryKeyword;

    public CommentListPresenter2(CommentListView view, int categoryId) {
        super(view);
        this.categoryId = categoryId;
    }

    @Override
    public PageResult<AppInfo> fetchPage(int page, String cursor) {
        AppSearchRequest request = new AppSearchRequest();
        request.request(page, cursor, 10, categoryKeyword, categoryId);
        // On failure the method returns null and posts nothing, so the view gets no showList call
        // for that page.
        if (request.success) {
            CommentListDelivery delivery = new CommentListDelivery(this, request);
            handler.post(delivery);
            return request.response;
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.obvadex.android.LOGIN_SUCCESS")
                || TextUtils.equals(action, "com.obvadex.android.LOGOUT_SUCCESS")) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    public void loadComments() {
        view.showEmpty();
        PageNavigator.applySchedulers(new CommentListTask(this))
                .subscribe(new DetailResultCallback(this));
    }

}
