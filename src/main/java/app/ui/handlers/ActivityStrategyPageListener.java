/*
 * Moves the activity's view pager to a tab's page when that tab is tapped again while it is
 * already selected; a first selection of a tab does nothing here.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.ActivityAndStrategyActivity;

import ui.tablayout.callback.OnTabSelectListener;

public class ActivityStrategyPageListener implements OnTabSelectListener {
  public final ActivityAndStrategyActivity activity;

  public ActivityStrategyPageListener(ActivityAndStrategyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelect(int position) {
  }

  @Override
  public void onTabReselect(int position) {
    // The position is used as a page index, so tab order must match page order.
    activity.mViewPager.setCurrentItem(position);
  }
}
