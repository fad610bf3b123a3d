/*
 * Sends clicks from LoginByAccountActivity's bound views on to its onClick. Taps arriving before
 * the DebouncingOnClickListener base has re-enabled itself after the previous one are dropped.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding
 */
public class LoginByAccountTapClickHandler extends DebouncingOnClickListener {
  /**
   * The activity whose onClick gets every click; fixed at construction.
   */
  public final LoginByAccountActivity activity;

  public LoginByAccountTapClickHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
