/*
 * Loads comment pages for one strategy through ActionRequest and posts each page's article to the
 * view through CommentResultPoster. sortType holds the requested order, and loadedSortType records
 * the order of the last successful page. Submitting and reporting a comment each run a background
 * task, and a result handler reacts to the outcome. New-comment, login and logout broadcasts call
 * loadNextPage.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.ActionRequest;
import app.model.Article;
import app.model.CommentInfo;
import app.model.PageResult;
import app.navigation.PageNavigator;
import app.net.BasePresenter;

import java.util.ArrayList;

/**
 * Paged comments for one strategy. Each page's article header is also pushed to the view.
 */
public class StrategyCommentPresenter extends BasePresenter<StrategyCommentPresenter.CommentView, CommentInfo> {
    public int loadedSortType;
    public String strategyId;
    public int sortType;

    /**
     * The pid argument is stored as strategyId, and sortType starts at ActionRequest.SORT_NEW.
     */
    public StrategyCommentPresenter(CommentView view, String pid) {
        super(view);
        this.strategyId = pid;
        this.sortType = ActionRequest.SORT_NEW;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.obvadex.android.SEND_COMMENT_SUCCESS")
                || TextUtils.equals(action, "com.obvadex.android.LOGIN_SUCCESS")
                || TextUtils.equals(action, "com.obvadex.android.LOGOUT_SUCCESS")) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.SEND_COMMENT_SUCCESS");
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    public void submitComment(String content, boolean isValuable) {
        // isValuable goes both to CommentFlagTask and to FollowResultHandler.
        PageNavigator.applySchedulers(new CommentFlagTask(this, content, isValuable)).subscribe(new FollowResultHandler(this, isValuable));
    }

    public void reportComment(String content) {
        // The report runs as InfoSetTask, and its outcome goes to ReloadResultHandler.
        PageNavigator.applySchedulers(new InfoSetTask(this, content)).subscribe(new ReloadResultHandler(this));
    }

    @Override
    public PageResult<CommentInfo> fetchPage(int page, String cursor) {
        ActionRequest result = new ActionRequest();
        // Requests 10 comments per page for TYPE_STRATEGY with typeB and the current sortType.
        result.request(this.strategyId, ActionRequest.TYPE_STRATEGY, this.sortType, ActionRequest.typeB, page, cursor, 10);
        // The article is posted whenever the result carries one, even if success is false.
        if (result.article != null) {
            CommentResultPoster poster = new CommentResultPoster(this, result);
            handler.post(poster);
        }
        if (result.success) {
            // loadedSortType changes only on success. For example, switching from SORT_NEW to
            // another order and then failing leaves loadedSortType at SORT_NEW.
            this.loadedSortType = this.sortType;
        }
        // response is returned even when success is false.
        return result.response;
    }

    public interface CommentView extends PresenterView<CommentInfo> {
        void onFavorResult(boolean favored);

        void showData(Article data);

        void onPraiseSuccess();
    }
}
