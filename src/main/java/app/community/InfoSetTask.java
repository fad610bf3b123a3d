package app.community;

import app.game.task.PraiseRequest;
import app.navigation.RequestTask;

public class InfoSetTask extends RequestTask {
    public final String value;

    public InfoSetTask(StrategyCommentPresenter owner, String value) {
        super();
        this.value = value;
    }

    @Override
    public Object produce() {
        PraiseRequest request = new PraiseRequest();
        // Sends PRAISE_STRATEGY with the value; the handler casts the returned request to
        // PraiseRequest.
        request.action(PraiseRequest.PRAISE_STRATEGY, value);
        return request;
    }
}
