/*
 * requestSignIn shows a loading message in the dialog's status view, then runs SignInTask and
 * subscribes SignInCallback. It runs again on login-success and logout-success broadcasts, so the
 * list reloads when the session changes. The view must be a SignInDialog because it is cast to
 * one.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.base.BaseBackgroundPresenter;
import app.dialog.SignInDialog;

import java.util.ArrayList;

public class SignInPresenter extends BaseBackgroundPresenter<SignInPresenter.SignInView> {

    public SignInPresenter(SignInView view) {
        super(view);
    }

    public interface SignInView {
    }

    public void requestSignIn() {
        SignInDialog item = (SignInDialog) view;
        // The loading text is shown only while the context is alive, but the request is sent
        // either way.
        if (AppUtil.isActivityAlive(item.context)) {
            item.statusView.showEmptyView("正在加载数据...");
        }

        SignInTask task = new SignInTask(this);
        PageNavigator.applySchedulers(task).subscribe(new SignInCallback(this));
    }

    @Override
    public void addActions(ArrayList<String> arrayList) {
        // These two actions match the ones onReceive tests.
        arrayList.add("com.obvadex.android.LOGOUT_SUCCESS");
        arrayList.add("com.obvadex.android.LOGIN_SUCCESS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction())
                || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", intent.getAction())) {
            requestSignIn();
        }
    }
}
