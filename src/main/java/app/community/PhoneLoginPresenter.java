/*
 * Runs phone login on the worker thread. Message 16 posts onLoginStart and builds one
 * PhoneLoginQuery parameter table with command 111, username, password, phone and the encoded SMS
 * code. It sends the query, then posts onLoginSuccess with the account info or onLoginFailed with
 * the server message. The four fields must be set before message 16 is sent. Other message codes
 * do nothing.
 */
package app.community;

import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.util.TextBuilder;
import app.game.task.PhoneLoginQuery;
import app.model.UserInfo;
import app.share.ByteXorCodec;

import java.util.ArrayList;
import java.util.Hashtable;

public class PhoneLoginPresenter extends BaseBackgroundPresenter<PhoneLoginPresenter.PhoneLoginView> {
    public interface PhoneLoginView {
        void onLoginSuccess(UserInfo info);

        void onLoginFailed(String message);

        void onLoginStart();
    }

    /**
     * These are read on the worker thread when message 16 is handled, not when they are assigned.
     */
    public String username;
    public String password;
    public String phone;
    public String smsCode;

    public PhoneLoginPresenter(PhoneLoginView view) {
        super(view);
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            case 16:
                // The start callback is posted before the request begins, so the view can show
                // progress while the worker blocks.
                handler.post(() -> view.onLoginStart());
                final PhoneLoginQuery request = new PhoneLoginQuery();
                ArrayList<Hashtable<String, Object>> queries = new ArrayList<>();
                Hashtable<String, Object> parameter = new Hashtable<>();
                TextBuilder.putParams(111, parameter, "cmd", "username", username, password, "token");
                parameter.put("phone", phone);
                // The SMS code is passed through ByteXorCodec.encode before sending, while the
                // phone number is sent as given.
                parameter.put("smscode", ByteXorCodec.encode(smsCode));
                queries.add(parameter);
                request.request(request.new Request(), queries);
                // success is read after request returns, and the matching lambda is posted.
                // request is final so both lambdas can capture it.
                handler.post(request.success ? () -> {
                    view.onLoginSuccess(request.accountInfo);
                } : () -> {
                    view.onLoginFailed(request.getMessage());
                });
                break;
        }
    }
}
