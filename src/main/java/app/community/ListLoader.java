/*
 * Fetches pages of NewsArticle items through TaskListRequest. Each successful page goes both to
 * the paging base class, as the return value, and to the view, through a ListNotifyTask posted on
 * handler. Login and logout broadcasts trigger loadNextPage. refresh takes a separate route
 * through PageNavigator, with ListRequestBuilder and ListResultCallback.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.TaskListRequest;
import app.model.NewsArticle;
import app.model.PageResult;
import app.navigation.PageNavigator;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages NewsArticle items for one category and an optional filter.
 */
public class ListLoader extends BasePresenter<ListLoader.ListCallback, NewsArticle> {
    public int category;
    public String filter;

    public interface ListCallback extends BasePresenter.PresenterView<NewsArticle> {
        void onItemsLoaded(List<NewsArticle> items);

        void onEmpty();
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Both session changes lead to the same reload of the next page.
        if (TextUtils.equals(action, "com.obvadex.android.LOGIN_SUCCESS") || TextUtils.equals(action, "com.obvadex.android.LOGOUT_SUCCESS")) {
            loadNextPage();
        }
    }

    @Override
    public PageResult<NewsArticle> fetchPage(int page, String last_pulltime) {
        TaskListRequest request = new TaskListRequest();
        // Each page asks for 10 items. filter and category are read at call time, so a change
        // applies from the next fetch.
        request.request(page, last_pulltime, 10, filter, category);
        if (request.success) {
            handler.post(new ListNotifyTask(this, request));
            return request.response;
        }

        // A failed request returns null and posts nothing to the view.
        return null;
    }

    public ListLoader(ListCallback view, int category) {
        super(view);
        this.category = category;
    }

    /**
     * Clears the view first, then loads page 1 through PageNavigator.applySchedulers. ListResultCallback
     * delivers the items.
     */
    public void refresh() {
        // The view is emptied before the page-1 request starts, so old items are gone while it
        // runs.
        view.onEmpty();
        PageNavigator.applySchedulers(new ListRequestBuilder(this)).subscribe(new ListResultCallback(this));
    }

}
