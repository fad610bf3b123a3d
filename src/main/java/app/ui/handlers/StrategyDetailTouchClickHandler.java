/*
 * Passes clicks from StrategyDetailActivity's bound views to its onClick. ButterKnife's debouncing
 * base skips clicks made before it re-enables itself.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.StrategyDetailActivity;
import com.obvadex.android.ui.activity.StrategyDetailActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.StrategyDetailActivity_ViewBinding
 */
public class StrategyDetailTouchClickHandler extends DebouncingOnClickListener {
  /**
   * The activity whose onClick gets each click; fixed at construction.
   */
  public final StrategyDetailActivity activity;

  public StrategyDetailTouchClickHandler(StrategyDetailActivity_ViewBinding binding, StrategyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
