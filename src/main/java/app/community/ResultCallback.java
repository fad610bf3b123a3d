/*
 * Casts the task value to RebateRequest, which throws ClassCastException for any other type. No
 * view is touched.
 */
package app.community;

import app.game.task.RebateRequest;
import app.navigation.ResultTask;

public class ResultCallback extends ResultTask {

    public ResultCallback(HomeDataPresenter presenter) {}
    @Override
    public void handleValue(Object value) {
        RebateRequest response = (RebateRequest) value;
    }
}
