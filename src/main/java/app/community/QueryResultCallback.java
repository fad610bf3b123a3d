/*
 * Receives the RebateRequest that QueryResultBuilder produces. The result must be of that type.
 */
package app.community;

import app.game.task.RebateRequest;
import app.navigation.ResultTask;

public class QueryResultCallback extends ResultTask {
    public QueryResultCallback(RealNameReceiver receiver) {
    }

    @Override
    public void handleValue(Object result) {
        RebateRequest request = (RebateRequest) result;
    }
}
