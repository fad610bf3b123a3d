package app.home.tabs;

import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;

  /**
   * A Runnable that refreshes the fragment's presenter, fetched through the static getPresenter
   * accessor.
   */
  public class HomeMakeMoneyRefreshTask
    implements Runnable
  {

    public HomeMakeMoneyRefreshTask(HomeMakeMoneyFragment fragment) {
      this.fragment = fragment;
    }
    
    @Override
    public void run() {
      HomeMakeMoneyFragment.getPresenter(fragment).refresh();
    }
    
    public final HomeMakeMoneyFragment fragment;
  }
