/*
 * Switches the tool detail activity to the tab at the clicked index of its sticky indicator.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.ToolDetailActivity;
import com.obvadex.android.ui.widgets.stickynavlayout.SimpleViewPagerIndicator;

public class ToolDetailIndicatorListener implements SimpleViewPagerIndicator.OnTabClickListener {
  public final ToolDetailActivity activity;

  public ToolDetailIndicatorListener(ToolDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabClick(int i) {
    // The index goes unchanged through the activity's static helper.
    ToolDetailActivity.setCurrentTab(activity, i);
  }
}
