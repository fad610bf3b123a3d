package app.ui.handlers;

import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;

import app.community.UserInfoPresenter3;

public class CarveUpRefreshTask implements Runnable {
    public final CarveUpOneHundredMillionActivity activity;

    public CarveUpRefreshTask(CarveUpOneHundredMillionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the tasks presenter, not the cards presenter that the dismiss listener reloads
        // through.
        UserInfoPresenter3 presenter = CarveUpOneHundredMillionActivity.getPresenterForTasks(activity);
        presenter.reloadUserInfo();
    }
}
