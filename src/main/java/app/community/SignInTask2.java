/*
 * Background task run by HomeMakeMoneyPresenter.loadUserInfo. It performs one RebateRequest fetch
 * and returns the request as its result for BalanceHandler.
 */
package app.community;

import app.game.task.RebateRequest;
import app.navigation.RequestTask;

public class SignInTask2 extends RequestTask {

    public SignInTask2(HomeMakeMoneyPresenter homeMakeMoneyPresenter) {
    }

    @Override
    public Object produce() {
        RebateRequest request = new RebateRequest();
        request.fetch();
        return request;
    }

}
