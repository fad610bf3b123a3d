/*
 * Routes broadcasts to HomeMineFragment and starts profile loads. Login and logout refresh the
 * fragment and reload the profile through UserInfoRequest and MineInfoCallback. A user-info change
 * only refreshes, and GET_MINE_INFO only reloads. The install, remove, replace and download-state
 * actions only update the download count. Every action added in addActions has a branch in
 * onReceive.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.navigation.PageNavigator;

import com.obvadex.android.ui.fragment.HomeMineFragment;

import java.util.ArrayList;

/**
 * Refreshes HomeMineFragment on login, profile, install and download events.
 */
public class MineReceiver extends BaseBackgroundPresenter<MineReceiver.MineView> {

    public MineReceiver(MineView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction())
                ||TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS",intent.getAction())) {
            // The fragment refreshes at once, and the profile load that follows fills its views
            // again when MineInfoCallback runs.
            if(view!=null)((HomeMineFragment) this.view).refreshIfAttached();
            loadMineInfo();
            return;
        } else if (TextUtils.equals("com.obvadex.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            // No reload here: MineInfoCallback sends this action after each profile that has a
            // token, so reloading would repeat the load.
            if (view != null)((HomeMineFragment) this.view).refreshIfAttached();
            return;
        } else if (TextUtils.equals("com.obvadex.android.GET_MINE_INFO", intent.getAction())) {
            loadMineInfo();
            return;
        } else if (TextUtils.equals(intent.getAction(), "com.obvadex.android.APP_INSTALL")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.APP_REMOVE")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.APP_REPLACE")) {
            ((HomeMineFragment) this.view).updateDownloadCount();
            return;
        } else if (TextUtils.equals(intent.getAction(), "com.obvadex.android.INSTALL_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.ACTION_DOWNLOAD_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.obvadex.android.DOWNLOAD_SERVICE_BIND")) {
            ((HomeMineFragment) this.view).updateDownloadCount();
            return;
        } else {
            return;
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
        actions.add("com.obvadex.android.GET_MINE_INFO");
        actions.add("com.obvadex.android.APP_INSTALL");
        actions.add("com.obvadex.android.APP_REMOVE");
        actions.add("com.obvadex.android.APP_REPLACE");
        actions.add("com.obvadex.android.INSTALL_STATE_CHANGED");
        actions.add("com.obvadex.android.ACTION_DOWNLOAD_STATE_CHANGED");
        actions.add("com.obvadex.android.DOWNLOAD_SERVICE_BIND");
    }

    /**
     * UserInfoRequest runs through PageNavigator.applySchedulers, and its result reaches
     * MineInfoCallback, which fills the fragment.
     */
    public void loadMineInfo() {
        PageNavigator.applySchedulers(new UserInfoRequest(this)).subscribe(new MineInfoCallback(this));
    }

    public interface MineView {
    }

}
