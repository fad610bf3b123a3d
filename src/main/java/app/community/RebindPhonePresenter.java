/*
 * Binds a phone to the account on the worker thread: worker message 16 sends cmd 109 with the four
 * public fields, the SMS code encoded, and posts the result to the view on the main handler.
 */
package app.community;

import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.game.task.BindPhoneResponse;
import app.model.UserInfo;
import app.share.ByteXorCodec;

import java.util.ArrayList;
import java.util.Hashtable;

public class RebindPhonePresenter extends BaseBackgroundPresenter<RebindPhonePresenter.PhoneLoginView> {
    /**
     * Read by the worker when message 16 runs; Hashtable rejects null values, so all four must be
     * set first.
     */
    public String phone;
    public String smsCode;
    public String token;
    public String username;

    public RebindPhonePresenter(PhoneLoginView view) {
        super(view);
    }

    @Override
    public void handleWorkerMessage(Message message) {
        if (message.what == 16) {
            // Posted before the request starts, so the view reacts at once.
            Runnable startRunnable = () -> view.showCodeSent();
            this.handler.post(startRunnable);
            BindPhoneResponse session = new BindPhoneResponse();
            ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("cmd", 109);
            hashtable.put("username", this.username);
            hashtable.put("token", this.token);
            hashtable.put("phone", this.phone);
            hashtable.put("smscode", ByteXorCodec.encode(this.smsCode));
            list.add(hashtable);
            session.request(session.new Endpoint(), list);
            // Success hands session.balance to the view as the user info; failure hands it the
            // reply's message.
            Runnable resultRunnable = session.success
                    ? (() -> view.onLoginSuccess(session.balance))
                    : () -> view.onError(session.getMessage());
            this.handler.post(resultRunnable);
        }
    }

    public interface PhoneLoginView {
        void onError(String str);

        void onLoginSuccess(UserInfo info);

        void showCodeSent();
    }
}
