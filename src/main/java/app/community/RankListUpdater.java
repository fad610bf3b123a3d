/*
 * A Runnable that RankingLoader posts to show the first count entries of a ranking page on the
 * GameRankingListFragment. It does nothing once the view is no longer alive.
 */
package app.community;

import com.obvadex.android.ui.fragment.GameRankingListFragment;

import app.init.AppUtil;

import java.util.List;

public class RankListUpdater implements Runnable {
    public final RankingLoader owner;
    /**
     * The full first page before its head was split off, so indexes 0 to count-1 are the entries
     * this runnable shows.
     */
    public final List list;
    public final int count;

    public RankListUpdater(RankingLoader owner, List list, int count) {
        this.owner = owner;
        this.list = list;
        this.count = count;
    }

    @Override
    public void run() {
        if (!AppUtil.isActivityAlive(owner.view)) {
            return;
        }
        Object fragment = owner.view;
        // A subList view over the full list, from index 0 up to but not including count.
        List displayList = list.subList(0, count);
        ((GameRankingListFragment) fragment).showAppList(displayList);
    }
}
