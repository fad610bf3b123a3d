/*
 * Starts a recharge for a given amount by running RechargeRequest through PageNavigator's
 * schedulers with a CoordinateCallback subscriber. It also forwards user-info-changed broadcasts
 * to the view as onUserInfoChanged.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.navigation.PageNavigator;

import java.util.ArrayList;

public class RechargePresenter extends BaseBackgroundPresenter<RechargePresenter.RechargeView> {
    public interface RechargeView {

        void onBalance(double d, double d2);

        void onUserInfoChanged();
    }

    public RechargePresenter(RechargeView rechargeView) {
        super(rechargeView);
    }

    /**
     * amount is in whole units; RechargeRequest multiplies it by 100 before sending.
     */
    public void recharge(int amount) {
        PageNavigator.applySchedulers(new RechargeRequest(this, amount)).subscribe(new CoordinateCallback(this));
    }

    /**
     * Each user-info-changed broadcast goes straight to the view; no request is started here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.ACTION_USERINFO_CHANGED")) {
            view.onUserInfoChanged();
        }
    }

    @Override
    public void addActions(ArrayList<String> arrayList) {
        arrayList.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }
}
