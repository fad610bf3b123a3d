package app.home.tabs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.fragment.HomeMineragment;
import com.obvadex.android.ui.fragment.HomeMineragment_ViewBinding;

/**
 * Passes the view on to the fragment's onViewClicked; the binding parameter is ignored.
 */
public class MineActionCommand extends DebouncingOnClickListener {
  public final HomeMineragment mineFragment;

  public MineActionCommand(
      HomeMineragment_ViewBinding binding,
      HomeMineragment mineFragment) {
    super();
    this.mineFragment = mineFragment;
  }

  @Override public void doClick(View view) {
    mineFragment.onViewClicked(view);
  }
}
