/*
 * Resets remembered-login state whenever the watched field's text changes, and shows the clear
 * icon only while the field has text.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvadex.android.ui.activity.LoginByAccountActivity;

public class LoginByAccountTextWatcher implements TextWatcher {
  public final LoginByAccountActivity activity;

  public LoginByAccountTextWatcher(LoginByAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Any edit, even one that leaves the same text, drops the saved password and turns off
    // auto-login.
    activity.savedPassword = "";
    activity.autoLogin = false;
    // GONE rather than INVISIBLE, so the clear icon takes no layout space while the field is
    // empty.
    activity.mIvClearPwd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
