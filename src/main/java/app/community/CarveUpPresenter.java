/*
 * Routes user-info, login and logout broadcasts to the view: an info change or a logout reloads
 * user info, while a login only calls onLogin. The only broadcasts it gets are the three that
 * addActions registers.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.model.ActivityRule;
import app.model.CoinReward;
import app.model.QuotaItem;
import app.navigation.PageNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Reloads user info when the profile or login state changes.
 */
public class CarveUpPresenter extends BaseBackgroundPresenter<CarveUpPresenter.UserInfoView> {
    public boolean loggedIn;

    public CarveUpPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // TextUtils.equals accepts null, so an intent without an action matches no branch and is
        // ignored.
        String action = intent.getAction();
        if (TextUtils.equals("com.obvadex.android.ACTION_USERINFO_CHANGED", action)
                || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", action)) {
            reloadUserInfo();
        } else if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", action) && this.view != null) {
            this.view.onLogin();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // Keep this list in step with onReceive; an action not added here never reaches it.
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    /**
     * The loading state is shown before the task starts. InfoResultHandler receives the result.
     */
    public void reloadUserInfo() {
        this.view.showLoading();
        // The task and the result handler are both given this presenter; the value subscribe
        // returns is not kept.
        PageNavigator.applySchedulers(new HomeInitTask(this)).subscribe(new InfoResultHandler(this));
    }

    public interface UserInfoView {
        void hideLoading();

        void onUserInfo();

        void showAlert(int time, String player, String content);

        void showDetail(ActivityRule aRule, List<QuotaItem> fQuota, List<CoinReward> aReward, List<CoinReward> fReward, int max);

        void showErrorCode(int index);

        void showEmptyList();

        void showLoading();

        void onLogin();
    }
}
