/*
 * Reloads the tool detail on any click, using the same static helper as the other tool detail
 * click handler.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.ToolDetailActivity;

public class ToolDetailDragClickHandler implements View.OnClickListener {
  public final ToolDetailActivity activity;

  public ToolDetailDragClickHandler(ToolDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ToolDetailActivity.reloadDetail(activity);
  }
}
