/*
 * Routes clicks from views bound for ActivityAndStrategyActivity into its onViewClick method.
 * ButterKnife's DebouncingOnClickListener drops clicks that come in before it re-enables itself
 * after the previous one, and only then calls doClick.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.ActivityAndStrategyActivity;
import com.obvadex.android.ui.activity.ActivityAndStrategyActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.ActivityAndStrategyActivity_ViewBinding
 */
public class ActivityStrategyClickHandler extends DebouncingOnClickListener {
  /**
   * The activity that gets every click, fixed at construction.
   */
  public final ActivityAndStrategyActivity activity;

  public ActivityStrategyClickHandler(ActivityAndStrategyActivity_ViewBinding binding,
      ActivityAndStrategyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
