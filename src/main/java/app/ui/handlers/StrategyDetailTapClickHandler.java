/*
 * Sends clicks on StrategyDetailActivity's bound views to its onClick. The
 * DebouncingOnClickListener base drops taps that come before it has re-enabled after the previous
 * one.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.StrategyDetailActivity;
import com.obvadex.android.ui.activity.StrategyDetailActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.StrategyDetailActivity_ViewBinding
 */
public class StrategyDetailTapClickHandler extends DebouncingOnClickListener {
  /**
   * Receiver of every forwarded click, set once.
   */
  public final StrategyDetailActivity activity;

  public StrategyDetailTapClickHandler(StrategyDetailActivity_ViewBinding binding, StrategyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
