package app.ui.handlers;

import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;

import app.community.CarveUpPresenter;

public class CarveUpRefreshTask implements Runnable {
    public final CarveUpOneHundredMillionActivity activity;

    public CarveUpRefreshTask(CarveUpOneHundredMillionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity has one presenter; the dismiss listener reloads through it as well.
        CarveUpPresenter presenter = activity.presenter;
        presenter.reloadUserInfo();
    }
}
