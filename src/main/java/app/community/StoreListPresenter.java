/*
 * Loads the store data for one package. loadStoreList rejects an empty package name, tells the
 * view to prepare, and runs a GiftTask through PageNavigator with OrderListCallback receiving the
 * result. Login and logout broadcasts call onAuthChanged so the view can react to the new session.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.model.AppInfo;
import app.model.GiftItem;
import app.model.ShareInfo;
import app.navigation.PageNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreListPresenter extends BaseBackgroundPresenter<StoreListPresenter.StoreListView> {
    public interface StoreListView {
        void onLoadStart();

        void onDataLoaded(AppInfo appInfo, List<AppInfo> giftList, List<GiftItem> iapPrice, ShareInfo shareInfo);

        void onAuthChanged();

        void onPrepareLoad();
    }

    public StoreListPresenter(StoreListView view) {
        super(view);
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.obvadex.android.LOGOUT_SUCCESS") ||
                TextUtils.equals(action, "com.obvadex.android.LOGIN_SUCCESS")) {
            // The callback is skipped when view is null.
            if (view != null) {
                view.onAuthChanged();
            }
        }
    }

    public void loadStoreList(String packageName) {
        // A null or empty package name shows a data-error toast and returns before any view call
        // or task is started.
        if(TextUtils.isEmpty(packageName)) {
            ToastUtil.showToast("数据异常");
            return;
        }
        // The view is told to prepare before the task is scheduled, so this runs even if the load
        // later fails.
        view.onPrepareLoad();
        PageNavigator.applySchedulers(new GiftTask(
                this, packageName)).subscribe(new OrderListCallback(this));
    }
}
