/*
 * A Runnable that switches on the ranking list's refresh spinner and then asks that fragment's
 * presenter for the next page.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.GameRankingListFragment;


public class GameRankRefreshTask implements Runnable {
    public final GameRankingListFragment fragment;

    public GameRankRefreshTask(GameRankingListFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.presenter.loadNextPage();
    }
}
