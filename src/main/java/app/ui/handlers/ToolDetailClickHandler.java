/*
 * Reloads the tool detail on any click through the activity's static helper.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.ToolDetailActivity;

public class ToolDetailClickHandler implements View.OnClickListener {
  public final ToolDetailActivity activity;

  public ToolDetailClickHandler(ToolDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Does the same as the drag handler's click; the clicked view is not checked.
    ToolDetailActivity.reloadDetail(activity);
  }
}
