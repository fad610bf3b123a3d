/*
 * Pages Article items for a user through YaListRequest with command 13106 and page size 10,
 * returning null when the request fails.
 */
package app.community;

import android.text.TextUtils;

import app.session.UserSession;
import app.game.task.YaListRequest;
import app.model.Article;
import app.model.PageResult;
import app.net.BasePresenter;

public class UserCommentPresenter extends BasePresenter<UserCommentPresenter.UserCommentView, Article> {

    public interface UserCommentView extends PresenterView<Article> {
    }

    public String userId;

    public UserCommentPresenter(UserCommentView view, String userId) {
        super(view);
        this.userId = userId;
    }

    @Override
    public PageResult<Article> fetchPage(int page, String cursor) {
        YaListRequest request = new YaListRequest();
        // When the given id matches the session's own id, the ouserid parameter is left out. For
        // another user, such as id "42" while logged in as "7", ouserid is sent as "42".
        String userId = TextUtils.equals(UserSession.getUserId(), this.userId) ? "" : this.userId;
        if (!TextUtils.isEmpty(userId)) {
            request.params.put("ouserid", userId);
        }
        request.send(13106, page, cursor, 10, Article.class);
        if (request.success) {
            return request.response;
        }
        return null;
    }

}
