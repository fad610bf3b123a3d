package app.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.game.task.PhoneLoginQuery;
import app.game.task.AltTaskHandler;
import app.game.task.ShareCallbackHandler;
import app.model.UserInfo;
import app.navigation.SettingStore;
import app.pay.channel2.FileUtils;
import app.session.UserSession;
import app.share.ByteXorCodec;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Login presenter: account and password (cmd 101), saved token (cmd 103, also the auto-login at
 * start, where the view is null) and phone with SMS code (cmd 111). 101 and 103 are batched with
 * 802 (SDK config) and 208 (pay channels). It also loads the saved accounts: message 5 on the main
 * handler loads all of them, worker message 4 only those with a phone.
 */
public class LoginRequest extends BaseBackgroundPresenter<LoginRequest.LoginByAccountView> {

    public interface LoginByAccountView {
        void showLoading();

        void onLoginSuccess();

        /**
         * tokenInvalid: the saved token was refused (session invalid), so the screen drops it.
         */
        void onLoginFailed(String message, boolean tokenInvalid);

        void onAccountsLoaded(List<UserInfo> accounts);
    }

    /**
     * View of the phone login screen: with it, login(String, String) takes a phone number and an
     * SMS code.
     */
    public interface LoginCallback extends LoginByAccountView {
    }

    private static final int LOGIN_ACCOUNT = 1;
    private static final int LOGIN_TOKEN = 2;
    private static final int LOGIN_PHONE = 3;
    private static final int LOAD_PHONE_ACCOUNTS = 4;
    private static final int LOAD_ACCOUNTS = 5;

    public LoginRequest(LoginByAccountView view) {
        super(view);
    }

    /**
     * Account and password, or phone and SMS code when the view is a LoginCallback.
     */
    public void login(String name, String secret) {
        startLogin(view instanceof LoginCallback ? LOGIN_PHONE : LOGIN_ACCOUNT, name, secret, "");
    }

    /**
     * Login with a saved token.
     */
    public void login(String userName, String token, String userId) {
        startLogin(LOGIN_TOKEN, userName, token, userId);
    }

    public void loginWithToken(String userName, String token, String userId) {
        login(userName, token, userId);
    }

    private void startLogin(int what, String name, String secret, String userId) {
        Bundle data = new Bundle();
        data.putString("name", name);
        data.putString("secret", secret);
        data.putString("userId", userId);
        Message msg = obtainWorkerMessage();
        msg.what = what;
        msg.obj = data;
        workerHandler.sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == LOAD_ACCOUNTS) {
            // The saved accounts are read from files, so the reading goes to the worker.
            workerHandler.sendEmptyMessage(LOAD_ACCOUNTS);
        }
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            case LOGIN_ACCOUNT:
            case LOGIN_TOKEN:
            case LOGIN_PHONE:
                doLogin(msg.what, (Bundle) msg.obj);
                break;
            case LOAD_PHONE_ACCOUNTS:
            case LOAD_ACCOUNTS: {
                ArrayList<UserInfo> accounts = new ArrayList<>();
                ArrayList<UserInfo> saved = FileUtils.findSavedUsers();
                if (saved != null) {
                    for (UserInfo user : saved) {
                        if (msg.what == LOAD_ACCOUNTS || !TextUtils.isEmpty(user.phone)) {
                            accounts.add(user);
                        }
                    }
                }
                handler.post(() -> {
                    if (view != null) {
                        view.onAccountsLoaded(accounts);
                    }
                });
                break;
            }
        }
    }

    private void doLogin(int what, Bundle data) {
        handler.post(() -> {
            if (view != null) {
                view.showLoading();
            }
        });
        String name = data.getString("name", "");
        String secret = data.getString("secret", "");
        ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
        Hashtable<String, Object> params = new Hashtable<>();
        UserInfo user;
        boolean success;
        String message;
        boolean tokenInvalid = false;
        if (what == LOGIN_PHONE) {
            PhoneLoginQuery request = new PhoneLoginQuery();
            params.put("cmd", 111);
            params.put("phone", name);
            // The SMS code is sent encoded, as PhoneLoginPresenter does.
            params.put("smscode", ByteXorCodec.encode(secret));
            list.add(params);
            request.request(request.new Request(), list);
            user = request.accountInfo;
            success = request.success;
            message = request.getMessage();
        } else {
            if (what == LOGIN_ACCOUNT) {
                params.put("cmd", 101);
                params.put("username", name);
                params.put("password", secret);
            } else {
                params.put("cmd", 103);
                params.put("username", name);
                params.put("token", secret);
                params.put("userid", data.getString("userId", ""));
            }
            list.add(params);
            Hashtable<String, Object> config = new Hashtable<>();
            config.put("cmd", 802);
            list.add(config);
            Hashtable<String, Object> channels = new Hashtable<>();
            channels.put("cmd", 208);
            list.add(channels);
            if (what == LOGIN_ACCOUNT) {
                AltTaskHandler request = new AltTaskHandler();
                request.request(request.new Request(), list);
                user = request.userInfo;
                success = request.success;
                message = request.getMessage();
            } else {
                // On a dead session this handler clears the token saved for this account name.
                ShareCallbackHandler request = new ShareCallbackHandler();
                request.expectedId = name;
                request.shareCode = name;
                request.request(request.new Request(), list);
                user = request.userInfo;
                success = request.success;
                message = request.getMessage();
                tokenInvalid = request.shared;
            }
        }

        if (success && user != null) {
            UserSession.userInfo = user;
            FileUtils.saveUserInfo(user);
            SettingStore.getInstance().putBoolean("user_logout", false);
            handler.post(() -> {
                FileUtils.sendBroadcast(new Intent("com.obvadex.android.LOGIN_SUCCESS"));
                if (view != null) {
                    view.onLoginSuccess();
                }
            });
        } else {
            final boolean invalid = tokenInvalid;
            handler.post(() -> {
                if (view != null) {
                    view.onLoginFailed(message, invalid);
                }
            });
        }
    }
}
