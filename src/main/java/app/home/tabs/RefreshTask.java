/*
 * Shows the refresh spinner and asks the 3C fragment's presenter for the next page;
 * ThreeCHomeFragment posts it when a sort tab is tapped.
 */
package app.home.tabs;

import app.community.CategoryListLoader;

public class RefreshTask implements Runnable {

    public final ThreeCHomeFragment fragment;

    public RefreshTask(ThreeCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.presenter.loadNextPage();
    }
}
