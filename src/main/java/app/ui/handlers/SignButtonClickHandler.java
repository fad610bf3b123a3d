/*
 * Passes clicks from views bound for SignActivity to the activity's onClick. The debouncing base
 * skips taps that arrive before it has re-enabled itself.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.SignActivity;
import com.obvadex.android.ui.activity.SignActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.SignActivity_ViewBinding
 */
public class SignButtonClickHandler extends DebouncingOnClickListener {
  /**
   * Target of every forwarded click; fixed at construction.
   */
  public final SignActivity activity;

  public SignButtonClickHandler(SignActivity_ViewBinding binding, SignActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
