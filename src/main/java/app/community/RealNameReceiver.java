/*
 * Background presenter that prompts logged-in users whose getIsReg() is not 1 to complete
 * real-name verification, using the SecurityConfig in AppUtil.idConfig. The prompt runs at
 * construction and again after each login or logout broadcast. Those broadcasts also start the
 * QueryResultBuilder and CommonResultBuilder tasks. onStart refreshes the red-dot state.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.session.UserSession;
import app.dialog.MessageDialog;
import app.init.AppUtil;
import app.model.SecurityConfig;
import app.navigation.PageNavigator;
import app.navigation.RedDotManager;

import java.util.ArrayList;

public class RealNameReceiver extends BaseBackgroundPresenter<RealNameReceiver.Callback> {

    public interface Callback {

    }

    public RealNameReceiver(Callback view) {
        super(view);

        // At construction the dialog is shown only when a session already exists; sessions that
        // start later are handled in onReceive.
        if (UserSession.isLoggedIn()) {
            showRealNameDialog();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction())
                || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", intent.getAction())) {
            PageNavigator.applySchedulers(new QueryResultBuilder(this))
                    .subscribe(new QueryResultCallback(this));
            PageNavigator.applySchedulers(new CommonResultBuilder(this))
                    .subscribe(new CommonResultCallback(this));
            // check real name
            showRealNameDialog();
        }
    }

    @Override
    public void onStart() {
        RedDotManager.getInstance().refresh();
    }

    public final void showRealNameDialog() {
        // Logout broadcasts also reach this method, but the logged-in check returns before any
        // dialog is built.
        if (!UserSession.isLoggedIn()) return;

        if (UserSession.isLoggedIn() && UserSession.userInfo.getIsReg() == 1) return;

        Object view = this.view;

        // The view must be a live Activity, since it is cast to one and used as the dialog's
        // owner.
        if (!AppUtil.isActivityAlive(view)) return;

        SecurityConfig config = AppUtil.idConfig;
        Activity activity = (Activity) view;

        // realNameLoginAfter 0 turns the prompt off. A value of 1 gives a cancelable dialog with a
        // plain close button. Any other value gives a non-cancelable dialog whose negative button
        // runs LogoutClickListener.
        if (config == null || config.realNameLoginAfter == 0) return;

        MessageDialog dialog = new MessageDialog(activity, config.realNameLoginAfterTip);
        dialog.setCancelable(config.realNameLoginAfter == 1);
        dialog.title = "实名提示";
        dialog.html = true;

        IdentityCollectClickListener confirmListener = new IdentityCollectClickListener(this, activity, config);
        LogoutClickListener cancelListener = new LogoutClickListener(this);

        if (config.realNameLoginAfter == 1) {
            dialog.negativeText = "关闭";
        } else {
            dialog.negativeListener = cancelListener;
            dialog.negativeText = "切换账号";
        }

        dialog.positiveText = "去实名";
        dialog.positiveListener = confirmListener;
        dialog.show();

    }

}
