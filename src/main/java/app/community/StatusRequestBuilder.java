package app.community;

import app.game.task.CommentAction;
import app.navigation.RequestTask;

/**
 * Runs a comment action of type actionTypeB on the given value. The owner is not kept.
 */
public class StatusRequestBuilder extends RequestTask {
    public final String value;

    @Override
    public Object produce() {
        CommentAction action = new CommentAction();
        action.action(CommentAction.actionTypeB, value);
        return action;
    }

    public StatusRequestBuilder(CommentReplyPresenter owner, String value) {
        this.value = value;
    }
}
