/*
 * Hands clicks from LoginByAccountActivity's bound views to the activity's onClick. The
 * DebouncingOnClickListener base drops taps that come in before it has re-enabled itself after the
 * previous one.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding
 */
public class LoginByAccountClickHandler extends DebouncingOnClickListener {
  /**
   * Target activity for all forwarded clicks, fixed at construction.
   */
  public final LoginByAccountActivity activity;

  public LoginByAccountClickHandler(LoginByAccountActivity_ViewBinding binding,
      LoginByAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
