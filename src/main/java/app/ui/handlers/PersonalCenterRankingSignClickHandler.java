/*
 * Forwards a PersonalCenterActivity view's click to the activity's onClick after the butterknife
 * base class has debounced it. The handler holds no state beyond the activity.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterRankingSignClickHandler extends DebouncingOnClickListener {
  /**
   * The activity receiving each click; fixed by the constructor.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterRankingSignClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view goes along so onClick can dispatch on which control was tapped.
    activity.onClick(view);
  }
}
