/*
 * Turns a debounced tap on a PersonalCenterActivity view into a call to the activity's onClick.
 * DebouncingOnClickListener discards taps that follow too closely.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterRankingPointClickHandler extends DebouncingOnClickListener {
  /**
   * The activity to notify; final, assigned by the constructor.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterRankingPointClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity's one click method works out the control from the view argument.
    activity.onClick(view);
  }
}
