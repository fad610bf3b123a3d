/*
 * Connects a PersonalCenterActivity view to the activity's common onClick. The inherited
 * debouncing drops a tap that comes right after another, before doClick is reached.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterMedalRichClickHandler extends DebouncingOnClickListener {
  /**
   * The click's destination, fixed for the handler's lifetime.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterMedalRichClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Handing over the view lets one onClick handle all the page's controls.
    activity.onClick(view);
  }
}
