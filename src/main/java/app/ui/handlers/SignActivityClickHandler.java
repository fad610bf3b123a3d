/*
 * Forwards clicks on SignActivity's bound views to its onClick. ButterKnife's
 * DebouncingOnClickListener drops a click made before it re-enables after the previous one.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.SignActivity;
import com.obvadex.android.ui.activity.SignActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.SignActivity_ViewBinding
 */
public class SignActivityClickHandler extends DebouncingOnClickListener {
  /**
   * Activity receiving each click, set once.
   */
  public final SignActivity activity;

  public SignActivityClickHandler(SignActivity_ViewBinding binding, SignActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
