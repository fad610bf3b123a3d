/*
 * Handles a swipe-to-refresh gesture by reloading the fragment's presenters, unless its activity
 * is null or finishing.
 */
package app.home.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvadex.android.ui.fragment.ClassBTFragment;

public class ClassBTRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClassBTFragment fragment;

    public ClassBTRefreshListener(ClassBTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // Checking the loading flag keeps a second refresh from starting while one is still in
        // progress.
        if (!fragment.loading) {
            fragment.refreshPresenters();
        }
    }


}
