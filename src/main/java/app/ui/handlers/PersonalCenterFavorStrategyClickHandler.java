/*
 * Links a click on a PersonalCenterActivity view to the activity's single onClick. The inherited
 * DebouncingOnClickListener filters out rapid repeat taps before doClick runs.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterFavorStrategyClickHandler extends DebouncingOnClickListener {
  /**
   * The activity that handles the click; final and fixed at construction.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterFavorStrategyClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the clicked view through, since the activity decides what to do from the view.
    activity.onClick(view);
  }
}
