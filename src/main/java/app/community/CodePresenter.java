package app.community;

import android.os.Bundle;
import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.game.task.UnauthorizedRequest;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Sends an SMS code (worker message 16) and, once it is sent, runs the 60 s resend countdown on the
 * main handler (message 1, one tick a second).
 */
public class CodePresenter extends BaseBackgroundPresenter<CodePresenter.CodeView> {

    public interface CodeView {
        void onCodeSent();

        /** Seconds left, 60 down to 1. */
        void onCountdown(int seconds);

        void onCountdownFinished();

        default void showError(String message) {
            ToastUtil.showToast(message);
        }
    }

    /**
     * Seconds counted since the code was sent. The countdown ends when it reaches 60, so a caller
     * that sets it to 60 ends the countdown at the next tick.
     */
    public int countdown;

    public CodePresenter(CodeView view) {
        super(view);
    }

    /**
     * type 1 phone login, 2 reset password, 3 code to the bound phone, 4 code to the new phone.
     */
    public void sendCode(String username, String token, String phone, int type) {
        Bundle data = new Bundle();
        data.putString("username", username);
        data.putString("token", token);
        data.putString("phone", phone);
        data.putInt("type", type);
        Message msg = obtainWorkerMessage();
        msg.what = 16;
        msg.obj = data;
        workerHandler.sendMessage(msg);
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        if (msg.what == 16) {
            Bundle data = (Bundle) msg.obj;
            UnauthorizedRequest request = new UnauthorizedRequest();
            ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("cmd", 401);
            // Hashtable rejects null values, so a null value is sent as "".
            params.put("username", data.getString("username", ""));
            params.put("token", data.getString("token", ""));
            params.put("phone", data.getString("phone", ""));
            params.put("type", data.getInt("type"));
            list.add(params);
            request.request(request.new UnauthorizedTask(), list);
            if (request.success) {
                handler.post(() -> {
                    if (view != null) {
                        view.onCodeSent();
                    }
                    // A new code restarts the countdown.
                    countdown = 0;
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(1);
                });
            } else {
                handler.post(() -> {
                    if (view != null) {
                        view.showError(request.getMessage());
                    }
                });
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && view != null) {
            if (countdown >= 60) {
                view.onCountdownFinished();
                return;
            }
            view.onCountdown(60 - countdown);
            countdown++;
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeMessages(1);
        super.onDestroy();
    }
}
