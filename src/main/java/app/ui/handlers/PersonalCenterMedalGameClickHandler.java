/*
 * Passes a PersonalCenterActivity view click, once the butterknife base class lets it through, to
 * the activity's onClick. Many handlers share that one method.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterMedalGameClickHandler extends DebouncingOnClickListener {
  /**
   * The activity whose onClick gets the view; assigned once at construction.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterMedalGameClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The same view is forwarded, so the activity knows which control fired.
    activity.onClick(view);
  }
}
