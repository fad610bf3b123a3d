package app.community;

import app.game.task.CommentAction;
import app.navigation.RequestTask;

/**
 * Runs CommentAction.action with actionTypeC (news praise) for id.
 */
public class NewsPraiseTask extends RequestTask {
    public final String id;

    public NewsPraiseTask(NewsCommentPresenter presenter, String id) {
        this.id = id;
    }

    @Override
    public Object produce() {
        CommentAction request = new CommentAction();
        request.action(CommentAction.actionTypeC, id);
        return request;
    }
}
