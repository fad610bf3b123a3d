/*
 * Pages CommentInfo records for userId, ten per page, through a ReplyRequest.
 */
package app.community;

import android.text.TextUtils;

import app.game.task.ReplyRequest;
import app.model.CommentInfo;
import app.model.PageResult;
import app.net.BasePresenter;
import app.session.UserSession;

public class UserRecordLoader extends BasePresenter<UserRecordLoader.UserRecordView, CommentInfo> {

    public interface UserRecordView extends PresenterView<CommentInfo> {

    }


    public String userId;

    public UserRecordLoader(UserRecordView view, String userId) {
        super(view);
        this.userId = userId;
    }

    @Override
    public PageResult<CommentInfo> fetchPage(int pageIndex, String noteId) {
        ReplyRequest request = new ReplyRequest();
        // For the signed-in user's own id, or an empty userId, ouserid is left out of the request.
        // For any other user it is sent, so one loader covers both cases.
        String ouserId = TextUtils.equals(UserSession.getUserId(), userId) ? "" : userId;
        if (!TextUtils.isEmpty(ouserId)) {
            request.params.put("ouserid", ouserId);
        }
        request.send(13105, pageIndex, noteId, 10, CommentInfo.class);
        if (request.success) {
            return request.response;
        }
        return null;
    }
}
