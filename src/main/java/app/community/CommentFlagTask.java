/*
 * A request task whose produce sends an UpdateStateRequest with type 1, the stored value and flag,
 * and returns that request as its result. The owner argument is not kept.
 */
package app.community;

import app.game.task.UpdateStateRequest;
import app.navigation.RequestTask;

public class CommentFlagTask extends RequestTask {
    public final String value;
    public final boolean flag;

    public CommentFlagTask(StrategyCommentPresenter owner, String value, boolean flag) {
        super();
        this.value = value;
        this.flag = flag;
    }

    @Override
    public Object produce() {
        UpdateStateRequest request = new UpdateStateRequest();
        request.updateState(1, value, flag);
        return request;
    }
}
