/*
 * Drives the new-number code button on ReBindPhoneActivity while CodePresenter sends a
 * verification code: disabled and showing the remaining seconds during the countdown, re-enabled
 * with a retry label at the end, with errors and the sent notice shown as toasts.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.ReBindPhoneActivity;

import app.community.CodePresenter;
import app.util.ToastUtil;

public class NewPhoneCodeCallback implements CodePresenter.CodeView {
    public final ReBindPhoneActivity activity;

    public NewPhoneCodeCallback(ReBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdown(int seconds) {
        // Each tick's value becomes the label, e.g. 59 shows as 59s, and the button stays disabled
        // until the countdown finishes.
        ReBindPhoneActivity.getCodeNewTextView(activity).setEnabled(false);
        ReBindPhoneActivity.getCodeNewTextView(activity).setText(seconds + "s");
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showToast("验证码已发送新手机号，请注意查收");
    }

    @Override
    public void onCountdownFinished() {
        ReBindPhoneActivity.getCodeNewTextView(activity).setEnabled(true);
        ReBindPhoneActivity.getCodeNewTextView(activity).setText("重新获取");
    }
}
