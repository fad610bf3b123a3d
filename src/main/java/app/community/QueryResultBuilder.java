/*
 * Fetches a RebateRequest and returns the finished request as the produced result.
 */
package app.community;

import app.game.task.RebateRequest;
import app.navigation.RequestTask;

public class QueryResultBuilder extends RequestTask {

    /**
     * The owner is not kept.
     */
    public QueryResultBuilder(RealNameReceiver owner) {
    }

    @Override
    public Object produce() {
        RebateRequest request = new RebateRequest();
        request.fetch();
        return request;
    }
}
