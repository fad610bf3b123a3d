/*
 * Sends a click on one PersonalCenterActivity view on to the activity's own onClick. Butterknife's
 * DebouncingOnClickListener first drops any click that follows another too quickly, and only then
 * calls doClick.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterBackClickHandler extends DebouncingOnClickListener {
  public final PersonalCenterActivity activity;

  public PersonalCenterBackClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on as it is, so one activity method can serve every handler.
    activity.onClick(view);
  }
}
