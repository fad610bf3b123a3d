/*
 * Pages NewsArticle items for a user through WaRequest with command 13107 and page size 10; a
 * failed request yields a null page.
 */
package app.community;

import android.text.TextUtils;

import app.session.UserSession;
import app.game.task.WaRequest;
import app.model.NewsArticle;
import app.model.PageResult;
import app.net.BasePresenter;

public class UserDetailPresenter extends BasePresenter<UserDetailPresenter.UserDetailView, NewsArticle> {

    public interface UserDetailView extends BasePresenter.PresenterView<NewsArticle> {
    }

    public String userId;

    public UserDetailPresenter(UserDetailView view, String userId) {
        super(view);
        this.userId = userId;
    }

    @Override
    public PageResult<NewsArticle> fetchPage(int page, String cursor) {
        WaRequest request = new WaRequest();
        // The id is replaced with an empty string when it matches the logged-in user, so ouserid
        // is sent only for other users' pages.
        String userId = TextUtils.equals(UserSession.getUserId(), this.userId) ? "" : this.userId;
        if (!TextUtils.isEmpty(userId)) {
            request.params.put("ouserid", userId);
        }
        request.send(13107, page, cursor, 10, NewsArticle.class);
        if (request.success) {
            return request.response;
        }
        return null;
    }

}
