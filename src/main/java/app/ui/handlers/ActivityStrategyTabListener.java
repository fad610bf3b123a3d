/*
 * Keeps the activity's tab strip in step with its view pager: when a page is selected, the tab at
 * the same index becomes current.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.ActivityAndStrategyActivity;

public class ActivityStrategyTabListener implements ViewPager.OnPageChangeListener {
  public final ActivityAndStrategyActivity activity;

  public ActivityStrategyTabListener(ActivityAndStrategyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Scroll callbacks are ignored, so the tab changes only once a page is selected, not while the
    // user is still dragging.
    activity.mLayoutTab.setCurrentTab(position);
  }
}
