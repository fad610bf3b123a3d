/*
 * Forwards clicks from views bound for InviteRankingsActivity to its onClick. Through
 * ButterKnife's DebouncingOnClickListener, a click arriving before the previous one has re-enabled
 * the listener is dropped.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.InviteRankingsActivity;
import com.obvadex.android.ui.activity.InviteRankingsActivity_ViewBinding;

/**
 * @see com.obvadex.android.ui.activity.InviteRankingsActivity_ViewBinding
 */
public class InviteRankingsClickHandler extends DebouncingOnClickListener {
  /**
   * Receiver of every click, set once in the constructor.
   */
  public final InviteRankingsActivity activity;

  public InviteRankingsClickHandler(InviteRankingsActivity_ViewBinding binding, InviteRankingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
