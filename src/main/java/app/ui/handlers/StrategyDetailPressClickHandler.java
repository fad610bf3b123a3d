/*
 * Forwards clicks from views bound for StrategyDetailActivity to the activity's shared onClick.
 * Through the debouncing base, clicks arriving before it re-enables are ignored.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.StrategyDetailActivity;
import com.obvadex.android.ui.activity.StrategyDetailActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.StrategyDetailActivity_ViewBinding
 */
public class StrategyDetailPressClickHandler extends DebouncingOnClickListener {
  /**
   * Activity handling each click; fixed at construction.
   */
  public final StrategyDetailActivity activity;

  public StrategyDetailPressClickHandler(StrategyDetailActivity_ViewBinding binding, StrategyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
