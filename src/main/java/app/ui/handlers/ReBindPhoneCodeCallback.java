/*
 * Drives the original-number code button on ReBindPhoneActivity while CodePresenter sends a
 * verification code: disabled with remaining seconds during the countdown, re-enabled with a retry
 * label at the end, with errors and the sent notice shown as toasts.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.ReBindPhoneActivity;

import app.community.CodePresenter;
import app.util.ToastUtil;

public class ReBindPhoneCodeCallback implements CodePresenter.CodeView {
    public final ReBindPhoneActivity activity;

    public ReBindPhoneCodeCallback(ReBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdown(int seconds) {
        // A tick of 30 shows as 30s on the button, which cannot be clicked until
        // onCountdownFinished runs.
        ReBindPhoneActivity.getCodeTextView(activity).setEnabled(false);
        ReBindPhoneActivity.getCodeTextView(activity).setText(seconds + "s");
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showToast("验证码已发送原手机号，请注意查收");
    }

    @Override
    public void onCountdownFinished() {
        ReBindPhoneActivity.getCodeTextView(activity).setEnabled(true);
        ReBindPhoneActivity.getCodeTextView(activity).setText("重新获取");
    }
}
