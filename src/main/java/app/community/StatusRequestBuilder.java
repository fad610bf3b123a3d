package app.community;

import app.game.task.PraiseRequest;
import app.navigation.RequestTask;

/**
 * Runs a comment action of type PRAISE_COMMENT on the given value. The owner is not kept.
 */
public class StatusRequestBuilder extends RequestTask {
    public final String value;

    @Override
    public Object produce() {
        PraiseRequest action = new PraiseRequest();
        action.action(PraiseRequest.PRAISE_COMMENT, value);
        return action;
    }

    public StatusRequestBuilder(CommentReplyPresenter owner, String value) {
        this.value = value;
    }
}
