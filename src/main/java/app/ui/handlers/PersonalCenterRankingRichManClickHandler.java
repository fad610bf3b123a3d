/*
 * Carries a click from a PersonalCenterActivity view over to the activity's shared onClick.
 * Butterknife's base class debounces it first, so a quick second tap is ignored.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterRankingRichManClickHandler extends DebouncingOnClickListener {
  /**
   * Target activity for the click; set once when the handler is built.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterRankingRichManClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passing the view lets the shared method tell this control from the others.
    activity.onClick(view);
  }
}
