/*
 * On worker message code 16, sends a password reset built from the phone, password and smsCode
 * fields, with cmd 108 and the SMS code passed through ByteXorCodec. The view gets onPasswordReset
 * with the returned settings, or showError with the message, through handler. The fields must be
 * set before the message is sent.
 */
package app.community;

import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.game.task.SettingsResponse;
import app.util.TextBuilder;
import app.model.UserInfo;

import app.share.ByteXorCodec;

import java.util.ArrayList;
import java.util.Hashtable;

public class PasswordResetPresenter extends BaseBackgroundPresenter<PasswordResetPresenter.PasswordResetView> {

    public String phone;
    public String password;
    public String smsCode;

    public PasswordResetPresenter(PasswordResetView view) {
        super(view);
    }

    @Override
    public void handleWorkerMessage(Message item) {
        int what = item.what;
        if (what == 16) {
            SettingsResponse response = new SettingsResponse();
            // The fields are copied into locals once, so later writes do not change an ongoing
            // request.
            String phone = this.phone;
            String password = this.password;
            String code = this.smsCode;
            ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
            Hashtable<String, Object> ht = new Hashtable<>();
            TextBuilder.putParams(108, ht, "cmd", "phone", phone, password, "password");
            // putParams fills cmd, phone and password; the SMS code is added afterwards under its
            // own key.
            ht.put("smscode", ByteXorCodec.encode(code));
            requests.add(ht);
            response.request(response.new Endpoint(), requests);

            Runnable runnable;
            if (response.success) {
                runnable = () -> view.onPasswordReset(response.settings);
            } else {
                runnable = () -> view.showError(response.getMessage());
            }

            // Both outcomes are delivered through the same handler post.
            handler.post(runnable);
        }
    }

    public interface PasswordResetView {
        void showError(String message);

        void onPasswordReset(UserInfo result);
    }
}
