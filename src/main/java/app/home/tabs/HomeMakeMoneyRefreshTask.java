package app.home.tabs;

import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;

  /**
   * A Runnable that refreshes the fragment's presenter, reloading the list from its first
   * page.
   */
  public class HomeMakeMoneyRefreshTask
    implements Runnable
  {

    public HomeMakeMoneyRefreshTask(HomeMakeMoneyFragment fragment) {
      this.fragment = fragment;
    }
    
    @Override
    public void run() {
      fragment.presenter.loadNextPage();
    }
    
    public final HomeMakeMoneyFragment fragment;
  }
