/*
 * Relays a click on a PersonalCenterActivity view to the activity's onClick, after butterknife's
 * debouncing has decided the click counts. The handler adds no logic of its own.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterHeadClickHandler extends DebouncingOnClickListener {
  /**
   * Receives each forwarded click; it never changes after construction.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterHeadClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity tells the control apart from the view argument.
    activity.onClick(view);
  }
}
