/*
 * Makes the integral detail tab strip follow the view pager by selecting the tab at the index of
 * each newly selected page.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.IntegralDetailActivity;

public class IntegralDetailTabListener implements ViewPager.OnPageChangeListener {
  public final IntegralDetailActivity activity;

  public IntegralDetailTabListener(IntegralDetailActivity activity) {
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
    // Only the selected page is handled; drag progress and scroll state changes are ignored.
    activity.mLayoutTab.setCurrentTab(position);
  }
}
