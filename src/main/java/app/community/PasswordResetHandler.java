/*
 * Resets a password on a worker handler. requestPasswordReset packs the phone, SMS code and new
 * password into a Bundle on message 1. handleWorkerMessage then sends command 108 through
 * RefreshRequest and reports back through notifier Runnables posted on handler.
 */
package app.community;

import android.os.Bundle;
import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.game.task.RefreshRequest;
import app.navigation.SettingStore;
import app.share.ByteXorCodec;
import app.util.ToastUtil;
import app.util.TextBuilder;

import java.util.ArrayList;
import java.util.Hashtable;

public class PasswordResetHandler extends BaseBackgroundPresenter<PasswordResetHandler.PasswordResetCallback> {
    public interface PasswordResetCallback {
        void onResetSuccess();

        void onResetFailed();

        void onPhoneReset(String phone);
    }

    public PasswordResetHandler(PasswordResetCallback view) {
        super(view);
    }

    public void requestPasswordReset(String phone, String smsCode, String pwd) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smsCode", smsCode);
        bundle.putString("newPwd", pwd);
        Message msg = obtainWorkerMessage();
        msg.what = 1;
        msg.obj = bundle;
        // Pending message 1 is removed first, so if several requests arrive before the worker
        // reaches them, only the latest one runs.
        workerHandler.removeMessages(1);
        workerHandler.sendMessage(msg);
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        if (msg.what == 1) {
            // onResetSuccess is posted before the request is sent, whatever the outcome. The
            // outcome itself arrives as onPhoneReset or onResetFailed.
            handler.post(new ResetSuccessNotifier(this));
            Bundle bundle = (Bundle) msg.obj;
            String phone = bundle.getString("phone");
            String smsCode = bundle.getString("smsCode");
            String pwd = bundle.getString("newPwd");
            RefreshRequest request = new RefreshRequest();
            ArrayList<Hashtable<String, Object>> requests = new ArrayList<>();
            Hashtable<String, Object> real = new Hashtable<>();
            TextBuilder.putParams(108, real, "cmd", "phone", phone, pwd, "password");
            // Only the SMS code passes through ByteXorCodec before sending. The phone and password
            // are put in as given.
            real.put("smscode", ByteXorCodec.encode(smsCode));
            requests.add(real);
            request.request(request.new RefreshTask(), requests);

            if (request.success) {
                // On success the stored user_logout flag is set to true before the view learns the
                // phone number.
                SettingStore.getInstance().putBoolean("user_logout", true);
                handler.post(new ResetPhoneNotifier(this, phone));
            } else {
                ToastUtil.showToast(request.getMessage());
                handler.post(new ResetFailedNotifier(this));
            }
        }
    }
}
