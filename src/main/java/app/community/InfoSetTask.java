package app.community;

import app.game.task.CommentAction;
import app.navigation.RequestTask;

public class InfoSetTask extends RequestTask {
    public final String value;

    public InfoSetTask(StrategyCommentPresenter owner, String value) {
        super();
        this.value = value;
    }

    @Override
    public Object produce() {
        CommentAction request = new CommentAction();
        // Sends actionTypeA with the value; the handler casts the returned request to
        // CommentAction.
        request.action(CommentAction.actionTypeA, value);
        return request;
    }
}
