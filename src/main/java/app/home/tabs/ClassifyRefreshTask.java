/*
 * A Runnable that turns on the refresh spinner of the owning listener's fragment and asks that
 * fragment's presenter to load the next page.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.GameClassifyListFragment;


public class ClassifyRefreshTask implements Runnable {
    public final ClassifyItemListener owner;

    public ClassifyRefreshTask(ClassifyItemListener owner_) {
        owner = owner_;
    }

    @Override
    public void run() {
        owner.fragment.refreshLayout.setRefreshing(true);
        owner.fragment.presenter.loadNextPage();
    }
}
