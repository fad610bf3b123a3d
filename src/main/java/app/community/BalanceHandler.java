/*
 * Handles the result of the SignInTask2 chain started by HomeMakeMoneyPresenter.loadUserInfo. It
 * casts the value to RebateRequest and reads only its success flag.
 */
package app.community;

import app.game.task.RebateRequest;
import app.navigation.ResultTask;

public class BalanceHandler extends ResultTask {

    public BalanceHandler(HomeMakeMoneyPresenter owner) {
    }

    @Override
    public void handleValue(Object value) {
        RebateRequest request = (RebateRequest) value;
        boolean success = request.success;
    }

}
