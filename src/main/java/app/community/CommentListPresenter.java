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
 * Paged comments for one topic; each page fetch also hands the article header to the view.
 */
public class CommentListPresenter extends BasePresenter<CommentListPresenter.CommentListView, CommentInfo> {
    public interface CommentListView extends BasePresenter.PresenterView<CommentInfo> {
        void onCommentsLoaded(NewsArticle result);

        void onActionResult(boolean success);

        void onActionSucceeded();
    }

    public int loadedPage;
    public String topicId;
    public int lastPage;

    @Override
    public PageResult<CommentInfo> fetchPage(int page, String userId) {
        ActionRequest request = new ActionRequest();
        // Asks for page `page` of topicId's comments, ten per page, with lastPage sent alongside.
        request.request(topicId, ActionRequest.TYPE_NEWS, lastPage, ActionRequest.typeB, page, userId, 10);
        if (request.article2 != null) {
            // Posted because fetchPage runs off the main thread; skipped when no article came
            // back.
            handler.post(() -> view.onCommentsLoaded(request.article2));
        }
        // loadedPage moves to lastPage only after a successful request, so a failed fetch leaves
        // it unchanged.
        if(request.success) {
            loadedPage = lastPage;
        }
        return request.response;
    }

    public CommentListPresenter(CommentListView view, String categoryId) {
        super(view);
        this.topicId = categoryId;
        this.lastPage = ActionRequest.SORT_NEW;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Sending a comment, logging in or logging out reloads the list; keep in step with
        // addActions.
        if (TextUtils.equals(action, "com.obvadex.android.SEND_COMMENT_SUCCESS") ||
                TextUtils.equals(action, "com.obvadex.android.LOGIN_SUCCESS") ||
                TextUtils.equals(action, "com.obvadex.android.LOGOUT_SUCCESS")) {
            loadNextPage();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.SEND_COMMENT_SUCCESS");
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    public void sendReply(String content) {
        PageNavigator.applySchedulers(new OrderTask(
                this, content)).subscribe(new OrderCallback(this));
    }

    public void sendComment(String reply, boolean hot) {
        PageNavigator.applySchedulers(new ActionTask(
                this, reply, hot)).subscribe(new ActionCallback(this, hot));
    }
}
