/*
 * Hands taps on a PersonalCenterActivity view to that activity's onClick. Taps that come too close
 * together are swallowed by the butterknife base class, so doClick sees only the first of them.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.PersonalCenterActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.PersonalCenterActivity_ViewBinding
 */
public class PersonalCenterGameSubscribeClickHandler extends DebouncingOnClickListener {
  /**
   * The target activity, fixed when the handler is built.
   */
  public final PersonalCenterActivity activity;

  public PersonalCenterGameSubscribeClickHandler(PersonalCenterActivity_ViewBinding binding, PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // One activity method handles every view, so the view itself is passed on.
    activity.onClick(view);
  }
}
