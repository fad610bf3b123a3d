/*
 * Passes clicks on views bound for LoginByAccountActivity to its shared onClick. ButterKnife's
 * debouncing base ignores a tap made before it re-enables after the previous click.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding
 */
public class LoginByAccountPressClickHandler extends DebouncingOnClickListener {
  /**
   * Activity that handles each click, set once.
   */
  public final LoginByAccountActivity activity;

  public LoginByAccountPressClickHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
