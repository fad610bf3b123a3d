/*
 * Pages through one news item's comments with ActionRequest, ten per page, passing the current
 * sortType, page and last id. fetchPage runs the request directly and returns its page result to
 * the BasePresenter paging. If an article header comes back, fetchPage also posts it to the view
 * through handler. Comment-sent, login and logout broadcasts trigger loadNextPage. Praise and
 * favourite actions run as scheduled tasks whose callbacks report back.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.ActionRequest;
import app.model.NewsArticle;
import app.model.CommentInfo;
import app.model.PageResult;
import app.navigation.PageNavigator;
import app.net.BasePresenter;

import java.util.ArrayList;

/**
 * Paged comments for one news item; each page fetch also hands the article header to the view.
 */
public class NewsCommentPresenter extends BasePresenter<NewsCommentPresenter.CommentListView, CommentInfo> {
    public interface CommentListView extends BasePresenter.PresenterView<CommentInfo> {
        void onCommentsLoaded(NewsArticle result);

        void onActionResult(boolean success);

        void onActionSucceeded();
    }

    /**
     * The sort order of the last successful fetch. It can differ from sortType after a failed
     * request.
     */
    public int loadedSortType;
    public String newsId;
    /**
     * Starts as SORT_NEW in the constructor and is read at each fetch, so a change applies to the
     * next page load.
     */
    public int sortType;

    @Override
    public PageResult<CommentInfo> fetchPage(int page, String lastId) {
        ActionRequest request = new ActionRequest();
        // Asks for page `page` of newsId's comments, ten per page, with sortType sent alongside.
        request.request(newsId, ActionRequest.TYPE_NEWS, sortType, ActionRequest.typeB, page, lastId, 10);
        if (request.article2 != null) {
            // Posted through handler rather than called directly from fetchPage. The header
            // callback is skipped when no article is returned.
            handler.post(() -> view.onCommentsLoaded(request.article2));
        }
        // loadedSortType moves to sortType only after a successful request, so a failed fetch
        // leaves it unchanged.
        if(request.success) {
            loadedSortType = sortType;
        }
        // Returned whether or not the request succeeded. What it holds on failure is decided by
        // ActionRequest.
        return request.response;
    }

    public NewsCommentPresenter(CommentListView view, String newsId) {
        super(view);
        this.newsId = newsId;
        this.sortType = ActionRequest.SORT_NEW;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.obvadex.android.SEND_COMMENT_SUCCESS") ||
                TextUtils.equals(action, "com.obvadex.android.LOGIN_SUCCESS") ||
                TextUtils.equals(action, "com.obvadex.android.LOGOUT_SUCCESS")) {
            // Each of the three broadcasts triggers loadNextPage. Any other action is ignored.
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.SEND_COMMENT_SUCCESS");
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    public void praise(String newsId) {
        // Uses the newsId argument, which shadows the field of the same name.
        PageNavigator.applySchedulers(new NewsPraiseTask(
                this, newsId)).subscribe(new NewsPraiseCallback(this));
    }

    public void setFavorite(String newsId, boolean favorite) {
        // The favorite flag goes to both the task and the callback, so the callback knows which
        // state was requested.
        PageNavigator.applySchedulers(new NewsFavoriteTask(
                this, newsId, favorite)).subscribe(new NewsFavoriteCallback(this, favorite));
    }
}
