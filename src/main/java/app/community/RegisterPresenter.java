/*
 * Runs registration in two hops. Message 1 on the main thread shows loading and forwards message 1
 * to the worker, which sends the batch synchronously. Every view call then goes back through
 * handler.post, and loading is hidden before either the success call or the failure toast. Callers
 * set userName and password before sending message 1.
 */
package app.community;

import android.content.Intent;
import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.game.task.ExtendedTaskHandler;
import app.model.UserInfo;
import app.navigation.SettingStore;
import app.pay.channel2.FileUtils;
import app.session.UserSession;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Registers userName/password (cmd 102, batched with 802 and 208 like the login). Message 1 on the
 * main handler starts it; a new account is logged in right away.
 */
public class RegisterPresenter extends BaseBackgroundPresenter<RegisterPresenter.RegisterView> {

    public interface RegisterView {
        void onRegisterSuccess();

        void showRegisterLoading();

        void hideRegisterLoading();
    }

    /**
     * Read on the worker thread. A null value is sent as an empty string.
     */
    public String userName;
    public String password;

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            view.showRegisterLoading();
            workerHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        if (msg.what == 1) {
            ExtendedTaskHandler request = new ExtendedTaskHandler();
            ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("cmd", 102);
            // Hashtable.put throws on a null value, so nulls become "".
            params.put("username", userName == null ? "" : userName);
            params.put("password", password == null ? "" : password);
            list.add(params);
            Hashtable<String, Object> config = new Hashtable<>();
            config.put("cmd", 802);
            list.add(config);
            Hashtable<String, Object> channels = new Hashtable<>();
            channels.put("cmd", 208);
            list.add(channels);
            // success, userInfo and the message are read right after this returns.
            request.request(request.new Request(), list);
            UserInfo user = request.userInfo;
            // A successful response without a user still takes the failure branch and toasts
            // getMessage.
            if (request.success && user != null) {
                // Session, saved copy and the logout flag are all set on the worker before the
                // broadcast is posted, so LOGIN_SUCCESS receivers run after the new user is
                // stored.
                UserSession.userInfo = user;
                FileUtils.saveUserInfo(user);
                SettingStore.getInstance().putBoolean("user_logout", false);
                handler.post(() -> {
                    FileUtils.sendBroadcast(new Intent("com.obvadex.android.LOGIN_SUCCESS"));
                    view.hideRegisterLoading();
                    view.onRegisterSuccess();
                });
            } else {
                // Read on the worker so that the posted lambda only carries the string.
                String message = request.getMessage();
                handler.post(() -> {
                    view.hideRegisterLoading();
                    ToastUtil.showToast(message);
                });
            }
        }
    }
}
