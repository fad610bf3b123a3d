/*
 * Handles a TaskRequest result, the type StringTask produces, and shows the rewards on success or
 * a reward error otherwise.
 */
package app.community;

import android.app.Activity;

import app.init.AppUtil;
import app.game.task.TaskRequest;
import app.navigation.ResultTask;
import app.net.BaseResponse;

public class RewardCallback extends ResultTask {

    public final RewardPresenter presenter;

    public RewardCallback(RewardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleValue(Object value) {
        BaseResponse response = (TaskRequest) value;

        // The view is skipped when it is null or is an Activity that isValid rejects. A view that
        // is not an Activity is always updated.
        if (presenter.view != null
                && (!(presenter.view instanceof Activity)
                || AppUtil.isActivityValid((Activity) presenter.view))) {

            if (response.success) {
                presenter.view.showRewards();
            } else {
                presenter.view.showRewardError();
            }
        }
    }
}
