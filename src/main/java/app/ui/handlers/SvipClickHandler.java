/*
 * Reloads the SVIP screen's data through its presenter on each click.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.SvipActivity;

import app.community.CourseListPresenter;

public class SvipClickHandler implements View.OnClickListener {
  public final SvipActivity activity;

  public SvipClickHandler(SvipActivity activity) {
    this.activity = activity;
  }

  /**
   * The presenter is cast to CourseListPresenter, so the activity must supply that type.
   */
  @Override
  public void onClick(View view) {
    ((CourseListPresenter) SvipActivity.getPresenter(activity)).loadData();
  }
}
