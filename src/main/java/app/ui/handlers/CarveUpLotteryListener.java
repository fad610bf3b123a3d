/*
 * Handles a tap on the lottery panel. Logged-out users are sent to login. Users with no draws get
 * a toast. Otherwise the presenter's profile request may start and the click is logged.
 */
package app.ui.handlers;

import app.session.UserSession;

import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;
import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

import app.community.ListResultHandler;
import app.community.ProfileTask2;
import app.community.CarveUpPresenter;
import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.util.ToastUtil;

public class CarveUpLotteryListener implements LotteryPanelView.OnLotteryClickListener {
    public final CarveUpOneHundredMillionActivity activity;

    public CarveUpLotteryListener(CarveUpOneHundredMillionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLotteryClick() {
        if (UserSession.isLoggedIn()) {
            // A count of zero or below, for example 0, stops here with a toast asking the user to
            // get draws first.
            if (activity.drawCount <= 0) {
                ToastUtil.showToast("请先获取抽奖次数");
                return;
            }
            CarveUpPresenter userInfoPresenter = activity.presenter;
            // The flag is set before the request is subscribed, so later taps skip starting
            // another request for as long as it stays true.
            if (!userInfoPresenter.loggedIn) {
                userInfoPresenter.loggedIn = true;
                PageNavigator.applySchedulers(new ProfileTask2(userInfoPresenter)).subscribe(new ListResultHandler(userInfoPresenter));
            }
            // Logged on every tap that passes the draw check, whether or not a request was
            // started.
            AppUtil.logPageEvent("ACTION_CLICK_CARVE_UP_LOTTERY_BTN", "", "");
        } else {
            PageNavigator.openLogin(null);
            ToastUtil.showToast("请先登录");
        }
    }
}
