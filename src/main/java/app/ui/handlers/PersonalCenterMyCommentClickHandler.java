/*
 * Sends a PersonalCenterActivity view's click to the activity's single onClick. The butterknife
 * DebouncingOnClickListener base calls doClick only for a click that is not a quick repeat.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterMyCommentClickHandler extends DebouncingOnClickListener {
  /**
   * The activity that handles the click; final, from the constructor.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterMyCommentClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view travels with the call so the shared onClick can tell which control fired.
    activity.onClick(view);
  }
}
