/*
 * Lets the tool detail's sticky indicator follow the pager during drags by passing on scroll
 * progress; page selection and scroll state are ignored.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.ToolDetailActivity;

public class ToolDetailPageListener implements ViewPager.OnPageChangeListener {
  public final ToolDetailActivity activity;

  public ToolDetailPageListener(ToolDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // positionOffset runs from 0 up to 1, so halfway from page 1 to page 2 passes 1 and 0.5.
    activity.mIdStickynavlayoutIndicator.scroll(position, positionOffset);
  }

  @Override
  public void onPageSelected(int position) {
  }
}
