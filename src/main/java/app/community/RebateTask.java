/*
 * Runs a RebateRequest's fetch and returns the finished request as the task's value. The presenter
 * argument is not stored.
 */
package app.community;

import app.game.task.RebateRequest;
import app.navigation.RequestTask;

public class RebateTask extends RequestTask {

    public RebateTask(HomeDataPresenter presenter) {}

    @Override
    public Object produce() {
        RebateRequest request = new RebateRequest();
        request.fetch();
        return request;
    }
}
