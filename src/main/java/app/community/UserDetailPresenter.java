package app.community;

import android.text.TextUtils;

import app.session.UserSession;
import app.game.task.WaRequest;
import app.model.Article2;
import app.model.PageResult;
import app.net.BasePresenter;

public class UserDetailPresenter extends BasePresenter<UserDetailPresenter.UserDetailView, Article2> {

    public interface UserDetailView extends BasePresenter.PresenterView<Article2> {
    }

    public String userId;

    public UserDetailPresenter(UserDetailView view, String userId) {
        super(view);
        this.userId = userId;
    }

    @Override
    public PageResult<Article2> fetchPage(int page, String cursor) {
        WaRequest request = new WaRequest();
        // When viewing your own id, ouserid is omitted. A null or empty userId also omits it. Any
        // other id is sent as ouserid.
        String userId = TextUtils.equals(UserSession.getUserId(), this.userId) ? "" : this.userId;
        if (!TextUtils.isEmpty(userId)) {
            request.params.put("ouserid", userId);
        }
        request.send(13107, page, cursor, 10, Article2.class);
        if (request.success) {
            return request.response;
        }
        return null;
    }

}
