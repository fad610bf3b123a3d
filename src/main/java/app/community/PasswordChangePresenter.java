/*
 * On worker message code 16, sends a password change built from the username, password and
 * newPassword fields, with cmd 107 and the new password passed through ByteXorCodec. The outcome
 * goes to the view through handler: onPasswordChanged with the returned taskInfo, or showError
 * with the request's message. The three fields must be set before the message is sent.
 */
package app.community;

import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.game.task.PasswordChangeRequest;
import app.model.UserInfo;

import app.util.TextBuilder;
import app.share.ByteXorCodec;

import java.util.ArrayList;
import java.util.Hashtable;

public class PasswordChangePresenter extends BaseBackgroundPresenter<PasswordChangePresenter.PasswordChangeView> {

    public String username;
    public String password;
    public String newPassword;

    public PasswordChangePresenter(PasswordChangeView view) {
        super(view);
    }

    @Override
    public void handleWorkerMessage(Message item) {
        int what = item.what;
        if (what == 16) {
            PasswordChangeRequest response = new PasswordChangeRequest();
            // The fields are copied into locals once, so later writes to the presenter do not
            // affect this request.
            String username = this.username;
            String password = this.password;
            String newPassword = this.newPassword;
            ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
            Hashtable<String, Object> ht = new Hashtable<>();
            TextBuilder.putParams(107, ht, "cmd", "username", username, password, "password");
            // putParams fills cmd, username and password; the new password is added after it as
            // its own entry.
            ht.put("newpassword", ByteXorCodec.encode(newPassword));
            requests.add(ht);
            response.request(response.new ResponseCallback(), requests);

            Runnable runnable;
            // success and taskInfo are read right after request returns, so the call completes
            // before this check.
            if (response.success) {
                runnable = () -> view.onPasswordChanged(response.taskInfo);
            } else {
                runnable = () -> view.showError(response.getMessage());
            }

            // Both outcomes are delivered through the same handler post.
            handler.post(runnable);
        }
    }

    public interface PasswordChangeView {
        void showError(String message);

        void onPasswordChanged(UserInfo result);
    }
}
