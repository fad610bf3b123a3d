/*
 * Builds the news praise request for one id on the worker side and returns it whole, so a result
 * handler can read its success and message.
 */
package app.community;

import app.game.task.PraiseRequest;
import app.navigation.RequestTask;

/**
 * Runs PraiseRequest.action with PRAISE_NEWS (news praise) for id.
 */
public class NewsPraiseTask extends RequestTask {
    public final String id;

    public NewsPraiseTask(NewsCommentPresenter presenter, String id) {
        this.id = id;
    }

    @Override
    public Object produce() {
        PraiseRequest request = new PraiseRequest();
        // The call runs before produce returns, so the returned request already carries its
        // outcome.
        request.action(PraiseRequest.PRAISE_NEWS, id);
        return request;
    }
}
