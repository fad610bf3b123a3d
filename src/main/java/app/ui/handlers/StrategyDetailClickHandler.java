/*
 * Hands clicks on StrategyDetailActivity's bound views to its onClick. ButterKnife's
 * DebouncingOnClickListener drops a tap made before it re-enables after the previous click.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.StrategyDetailActivity;
import com.obvadex.android.ui.activity.StrategyDetailActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.StrategyDetailActivity_ViewBinding
 */
public class StrategyDetailClickHandler extends DebouncingOnClickListener {
  /**
   * The activity that receives every click, set once.
   */
  public final StrategyDetailActivity activity;

  public StrategyDetailClickHandler(StrategyDetailActivity_ViewBinding binding, StrategyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
