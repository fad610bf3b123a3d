/*
 * Moves the integral detail pager to a tab's page when an already selected tab is tapped again; a
 * first selection does nothing here.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.IntegralDetailActivity;

import ui.tablayout.callback.OnTabSelectListener;

public class IntegralDetailPageListener implements OnTabSelectListener {
  public final IntegralDetailActivity activity;

  public IntegralDetailPageListener(IntegralDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelect(int position) {
  }

  @Override
  public void onTabReselect(int position) {
    // The tab index is used directly as the page index.
    activity.mViewPager.setCurrentItem(position);
  }
}
