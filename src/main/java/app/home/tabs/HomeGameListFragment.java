/*
 * Paged list of AppItem entries, loaded by a HomeGameListLoader that reports back to this fragment
 * and shown by HomeGameListAdapter in the common no-refresh layout.
 */
package app.home.tabs;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.HomeGameListAdapter;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.HomeGameListLoader;
import app.community.HomeGameListLoader.GameListListener;
import app.model.AppItem;
import app.net.BaseListFragment;

public class HomeGameListFragment extends BaseListFragment<HomeGameListLoader, AppItem> implements GameListListener {

    @Override
    public HomeGameListLoader createPresenter() {
        return new HomeGameListLoader(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_common_list_no_refresh;
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        // The adapter is built with argument 1; what that value selects is defined in
        // HomeGameListAdapter.
        return new HomeGameListAdapter(1);
    }
}
