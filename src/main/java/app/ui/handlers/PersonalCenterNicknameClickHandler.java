/*
 * Delegates a click on a PersonalCenterActivity view to activity.onClick. The debouncing base
 * class keeps rapid double taps from reaching doClick twice.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterNicknameClickHandler extends DebouncingOnClickListener {
  /**
   * The receiving activity, set once at construction and never replaced.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterNicknameClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is forwarded so the activity can choose the matching action.
    activity.onClick(view);
  }
}
