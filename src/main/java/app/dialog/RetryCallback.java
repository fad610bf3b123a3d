package app.dialog;

import android.view.View;

/**
 * Tap on SignInDialog's error view: loads the entries again.
 */
public class RetryCallback implements View.OnClickListener {
    public final SignInDialog dialog;

    public RetryCallback(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.presenter.requestSignIn();
    }
}
